/*
 * Request of message type 975 that sends only its type. On a type-1 reply it reads a total
 * followed by two length-prefixed lists: PlayerSummary items into firstList and Snapshot items
 * into secondList.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TwoListPacket extends NetRequest
{
    public ArrayList firstList;
    public ArrayList secondList;

    public int total;

    public TwoListPacket()
    {
        messageType = 975;

        firstList = new ArrayList();
        secondList = new ArrayList();
    }

    @Override
    public String describe( )
    {
        return messageType + ",";
    }


    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            // total is read from the reply itself and is not derived from the list sizes.
            total = reader.readInt();

            int firstLength = reader.readInt( );
            firstList.clear( );
            for ( int i = 0; i < firstLength; ++i )
            {
                PlayerSummary eventEntry = new PlayerSummary( reader );
                firstList.add( eventEntry );
            }

            // The second count can only be read after the first loop has consumed all
            // PlayerSummary bytes, since both share one reader.
            int secondLength = reader.readInt( );
            secondList.clear( );
            for ( int i = 0; i < secondLength; ++i )
            {
                // Each Snapshot reads its own fields from the reader; e.g. counts 2 and 0 leave
                // firstList with two items and secondList empty.
                Snapshot snapshot = new Snapshot( reader );
                secondList.add( snapshot );
            }
            break;

        default:
            break;
        }
    }
}
