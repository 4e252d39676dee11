/*
 * Request of message type 978 that sends one long value and, on a type-1 reply, rebuilds entries
 * from a counted list of PlayerSummary items.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class LongListPacket extends NetRequest
{

    public LongListPacket( )
    {
        messageType = 978;
        entries = new ArrayList( );
    }


    @Override
    public String describe( )
    {
        return messageType + ","
               + value + ",";
    }


    /**
     * Public and set directly; describe prints it with a trailing comma, e.g. 978,42,.
     */
    public long value;

    public ArrayList entries;

    // OUTPUT---------------------------------------------------------------------------------------------------------
    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            int length = reader.readInt( );
            // Cleared after reading the count, so each type-1 reply replaces the previous
            // contents; other types leave entries untouched.
            entries.clear( );

            for ( int i = 0; i < length; ++i )
            {
                // Each PlayerSummary advances the shared reader past its own fields before the
                // next one is built.
                PlayerSummary item = new PlayerSummary( reader );
                entries.add( item );
            }

            break;

        default:
            break;
        }
    }
}
