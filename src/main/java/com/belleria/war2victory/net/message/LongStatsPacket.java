/*
 * Request of message type 968 that sends an int kind plus five long amounts set by setValues. On a
 * type-1 reply it decodes a single string into name.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class LongStatsPacket extends NetRequest
{
    public LongStatsPacket( )
    {
        messageType = 968;
    }

    @Override public String describe( )
    {
        // E.g. kind 1 with amounts 10, 20, 30, 40, 50 gives 968,1,10,20,30,40,50, with a trailing
        // comma.
        return messageType + ","
               + kind + ","
               + gold + ","
               + food + ","
               + wood + ","
               + iron + ","
               + stone + ",";
    }

    // INPUT----------------------------------------------------------------------------------------------------------
    private int kind;
    /**
     * The five amounts are public, so code can change them after setValues, and describe sends the
     * latest values.
     */
    public long gold;
    public long food;
    public long wood;
    public long iron;
    public long stone;

    public void setValues( int kind, long gold, long food, long wood,
                           long iron, long stone )
    {
        this.kind = kind;
        this.gold = gold;
        this.food = food;
        this.wood = wood;
        this.iron = iron;
        this.stone = stone;
    }

    public String name;

    // OUTPUT---------------------------------------------------------------------------------------------------------
    @Override public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            // Only responseType 1 sets name; any other type leaves it as before.
            name = reader.readString( );

            break;

        default:
            break;
        }
    }
}
