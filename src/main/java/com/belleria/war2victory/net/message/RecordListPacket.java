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

    
    /**
     * Only response type 1 carries data; any other type leaves the fields from the previous parse
     * untouched.
     */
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
            // count comes from the payload and drives the loop below; zero or a negative value
            // yields an empty list.
            count = reader.readInt( );

            if ( entries.size( ) > 0 )
                entries.clear( );
            for ( int i = 0; i < count; ++i )
            {
                // Fields are read strictly in payload order; moving or dropping one read shifts
                // every later field.
                ItemEntry2 itemEntry2 = new ItemEntry2( );
                itemEntry2.id = reader.readInt( );
                itemEntry2.name = reader.readString( );
                itemEntry2.count = reader.readInt( );
                itemEntry2.owner = reader.readInt( );
				itemEntry2.level = reader.readInt();
				itemEntry2.title = reader.readString();
				itemEntry2.description = reader.readString();
				itemEntry2.tag = reader.readString();
                itemEntry2.score = reader.readInt( );
                itemEntry2.gold = reader.readInt( );
                itemEntry2.points = reader.readInt( );

                entries.add( itemEntry2 );
            }
            break;

        default:
            break;
        }
    }
}
