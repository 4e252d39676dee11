/*
 * Request of message type 967 sending three ints set through setValues; any reply is ignored.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TripleIntPacket extends NetRequest
{
    public TripleIntPacket( )
    {
        messageType = 967;
    }

    @Override public String describe( )
    {
        // Ends with a comma; e.g. inputs 1, 2, 3 give 967,1,2,3,.
        return messageType + ","
               + first + ","
               + second + ","
               + third + ",";
    }

    // INPUT----------------------------------------------------------------------------------------------------------
    private int first;
    private int second;
    private int third;

    public void setValues( int first, int second, int third )
    {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Empty, so no field changes when a response arrives.
     */
    @Override public void parseResponse( PropertyTable props, int responseType )
    {
    }
}
