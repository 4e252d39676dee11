/*
 * Request of message type 994 that sends two ints through setValues. On a type-1 reply it fills
 * public profile fields, followed by a counted list of SlotEntry records in slots. The reads
 * follow a fixed order of strings, a long and ints, so each must line up with the reply layout.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class PlayerInfoPacket extends NetRequest
{
    public PlayerInfoPacket( )
    {
        messageType = 994;
        slots = new ArrayList( );
    }

    @Override
    public String describe( )
    {
        // No trailing comma; e.g. inputs 5 and 6 give 994,5,6.
        return messageType + ","
               + first + ","
               + second;
    }

    private int first;
    private int second;

    public void setValues( int first, int second )
    {
        this.first = first;
        this.second = second;
    }

    public String name;
    public long time;
    public int level;
    public String guild;
    public int power;
    public int rank;
    public int score;
    public int morale;
    public int captures;
    public int count;
    public ArrayList slots;

    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
            case 1:
                byte[] data = props.getByteArray( "data" );
                ByteReader reader = new ByteReader( data );
                name = reader.readString( );
                time = reader.readLong( );
                level = reader.readInt( );
                guild = reader.readString( );
                power = reader.readInt( );
                rank = reader.readInt( );
                score = reader.readInt( );
                morale = reader.readInt( );
                captures = reader.readInt( );

                // count keeps the number of slot records in this reply and also bounds the loop
                // below.
                count = reader.readInt( );
                // Clearing only when non-empty gives the same result as always clearing; either
                // way old slots are dropped before new ones are added.
                if ( slots.size( ) > 0 )
                    slots.clear( );

                for ( int i = 0; i < count; ++i )
                {
                    // Each slot reads an int, a string and two ints; e.g. count 2 reads that group
                    // twice.
                    SlotEntry entry = new SlotEntry( );
                    entry.id = reader.readInt( );
                    entry.name = reader.readString( );
                    entry.level = reader.readInt( );
                    entry.count = reader.readInt( );
                    slots.add( entry );
                }

                break;

            default:
                break;
        }
    }
}
