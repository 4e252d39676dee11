/*
 * Request of message type 969 that sends one int kind and, on a type-1 reply, decodes ten longs
 * into public fields followed by a counted list of LongEntry records. The fields are read strictly
 * in order from the "data" bytes, so the ten longs must come before the count. describe and
 * setKind cover only the outgoing side.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class LongStatsListPacket extends NetRequest
{
    public LongStatsListPacket( )
    {
        messageType = 969;
    }

    @Override
    public String describe( )
    {
        return messageType + ","
               + kind + ",";
    }

    private int kind;

    public void setKind( int kind )
    {
        this.kind = kind;
    }


    public long gold;
    public long food;
    public long wood;
    public long iron;
    public long stone;

    public long morale;
    public long population;
    public long capacity;
    public long research;
    public long upkeep;

    /**
     * Created at field initialization and cleared on each type-1 reply before the new records are
     * added.
     */
    public ArrayList entries = new ArrayList( );

    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            // The order gold, food, wood, iron, stone, then morale through upkeep must match the
            // reply layout; since all are longs, swapping two reads would silently swap their
            // values.
            gold = reader.readLong( );
            food = reader.readLong( );
            wood = reader.readLong( );
            iron = reader.readLong( );
            stone = reader.readLong( );

            morale = reader.readLong( );
            population = reader.readLong( );
            capacity = reader.readLong( );
            research = reader.readLong( );
            upkeep = reader.readLong( );

            int length = reader.readInt( );
            entries.clear( );
            for ( int i = 0; i < length; i++ )
            {
                // Each record gets this packet as its constructor argument, then reads a long, a
                // string, eight ints, another long and a final int in the order below; e.g. a
                // count of 2 runs this block twice.
                LongEntry entry = new LongEntry( this );
                entry.id = reader.readLong( );
                entry.name = reader.readString( );
                entry.level = reader.readInt( );
                entry.count = reader.readInt( );
                entry.owner = reader.readInt( );
                entry.rank = reader.readInt( );
                entry.score = reader.readInt( );
                entry.morale = reader.readInt( );
                entry.power = reader.readInt( );
                entry.kind = reader.readInt( );
                entry.time = reader.readLong( );
                entry.value = reader.readInt( );

                entries.add( entry );
            }
            break;

        default:
            break;
        }
    }
}
