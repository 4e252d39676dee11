/*
 * Request of message type 992 that sends an int, a long and two more ints, all set by setValues,
 * and decodes nothing from the reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class IntLongIntIntPacket extends NetRequest
{
    public IntLongIntIntPacket( )
    {
        messageType = 992;
    }

    @Override public String describe( )
    {
        // Gives the four inputs after the type with no trailing comma; e.g. inputs 1, 1000, 2, 3
        // give 992,1,1000,2,3.
        return messageType + ","
               + first + ","
               + time + ","
               + second + ","
               + third;
    }

    // INPUT----------------------------------------------------------------------------------------------------------
    private int first;
    private long time;
    private int second;
    private int third;

    public void setValues( int first, long time, int second, int third )
    {
        this.first = first;
        this.time = time;
        this.second = second;
        this.third = third;
    }

    /**
     * Empty, so any response leaves this object unchanged.
     */
    @Override public void parseResponse( PropertyTable props, int responseType )
    {

    }
}
