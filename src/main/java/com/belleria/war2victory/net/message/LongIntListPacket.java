/*
 * Request of message type 979 whose describe sends only time. Its reply is decoded two ways: type
 * 0 carries just a stamp, while type 1 carries the stamp, a counted list of PlayerSummary items
 * and two trailing ints.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class LongIntListPacket extends NetRequest
{
    public LongIntListPacket( )
    {
        messageType = 979;
        entries = new ArrayList( );
    }

    @Override
    public String describe( )
    {
        return messageType + ","
               + time + ",";
    }

    public long time;
    public long stamp;
    public ArrayList entries;
    public int first;
    public int second;

    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
            // Only stamp is updated here; entries, first and second keep their previous values.
            case 0:
            {
                byte[] data = props.getByteArray( "data" );
                ByteReader reader = new ByteReader( data );
                stamp = reader.readLong( );
            }
            break;

            case 1:
                byte[] data = props.getByteArray( "data" );
                ByteReader reader = new ByteReader( data );
                stamp = reader.readLong( );
                int length = reader.readInt( );
                entries.clear( );

                for ( int i = 0; i < length; ++i )
                {
                    // PlayerSummary reads its own fields from the shared reader, so first and
                    // second can only be read after the loop has consumed every entry.
                    PlayerSummary d = new PlayerSummary( reader );
                    entries.add( d );
                }

                first = reader.readInt( );
                second = reader.readInt( );

                break;

            default:
                break;
        }
    }

}
