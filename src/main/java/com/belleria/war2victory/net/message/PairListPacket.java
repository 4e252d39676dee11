/*
 * Request of message type 976 that sends two ints set through setPair and, on a type-1 reply,
 * replaces entries with a counted list of PlayerSummary items.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class PairListPacket extends NetRequest
{
    public PairListPacket( )
    {
        messageType = 976;
        entries = new ArrayList( );
    }

    public ArrayList entries;

    @Override public String describe( )
    {
        // E.g. setPair(3, 4) gives 976,3,4, with a trailing comma.
        return messageType + ","
               + first + ","
               + second + ",";
    }

    // INPUT----------------------------------------------------------------------------------------------------------
    private int first;
    private int second;

    public void setPair( int first, int second )
    {
        this.first = first;
        this.second = second;
    }

    @Override public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            int length = reader.readInt( );

            // Cleared after the count is read, so each type-1 reply discards the old entries; a
            // count of zero leaves the list empty.
            entries.clear( );
            for ( int i = 0; i < length; ++i )
            {
                // Each PlayerSummary reads from the shared reader, so items come back in the order
                // they appear in the data.
                PlayerSummary p = new PlayerSummary( reader );
                entries.add( p );
            }
            break;

        default:
            break;
        }
    }
}
