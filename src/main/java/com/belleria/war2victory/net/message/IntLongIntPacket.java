/*
 * Request of message type 972 carrying an int kind, a long amount and an int level, set together
 * by setValues; replies are ignored.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class IntLongIntPacket extends NetRequest
{
    public IntLongIntPacket( )
    {
        messageType = 972;
    }

    @Override public String describe( )
    {
        // Ends with a comma; e.g. kind 2, amount 500 and level 3 give 972,2,500,3,.
        return messageType + ","
               + kind + ","
               + amount + ","
               + level + ",";
    }

    // INPUT----------------------------------------------------------------------------------------------------------
    private int kind;
    /**
     * amount and level are public and can be changed after setValues; describe reads whatever they
     * hold at the time.
     */
    public long amount;
    public int level;

    public void setValues( int kind, long amount, int level )
    {
        this.kind = kind;
        this.amount = amount;
        this.level = level;
    }

    @Override public void parseResponse( PropertyTable props, int responseType )
    {

    }
}
