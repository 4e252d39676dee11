/*
 * Request of message type 962 with no outgoing fields of its own and no describe override. A
 * type-1 reply fills four header ints and then a counted list of ItemEntry2 records.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RecordListPacket extends NetRequest
{
    public int hostId;
    public int mapId;
    public int rank;
    public int count;

    public ArrayList entries;

    public RecordListPacket( )
    {
        messageType = 962;
        entries = new ArrayList();
    }

    
    @Override public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            hostId = reader.readInt( );
            mapId = reader.readInt( );
            rank = reader.readInt( );
            // count comes from the reply and sets how many records the loop reads; it stays
            // available afterwards alongside entries.
            count = reader.readInt( );

            // Old records are dropped before decoding, so entries holds only this reply's items; a
            // count of zero leaves it empty.
            if ( entries.size( ) > 0 )
                entries.clear( );
            for ( int i = 0; i < count; ++i )
            {
                // Each record reads, in order, an int, a string, three ints, three strings and
                // three ints; e.g. count 3 reads this group three times.
                ItemEntry2 entry = new ItemEntry2( );
                entry.id = reader.readInt( );
                entry.name = reader.readString( );
                entry.count = reader.readInt( );
                entry.owner = reader.readInt( );
				entry.level = reader.readInt();
				entry.title = reader.readString();
				entry.description = reader.readString();
				entry.tag = reader.readString();
                entry.score = reader.readInt( );
                entry.gold = reader.readInt( );
                entry.points = reader.readInt( );

                entries.add( entry );
            }
            break;

        default:
            break;
        }
    }
}
