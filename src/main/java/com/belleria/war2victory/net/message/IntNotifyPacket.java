/*
 * Request of message type 965 that sends one int set via setValue and ignores every response.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class IntNotifyPacket extends NetRequest
{
    public IntNotifyPacket( )
    {
        messageType = 965;
    }

    @Override public String describe( )
    {
        // E.g. value 7 yields 965,7, ending in a comma.
        return messageType + ","
               + value + ",";
    }

    // INPUT----------------------------------------------------------------------------------------------------------
    private int value;

    public void setValue( int value )
    {
        this.value = value;
    }

    /**
     * Empty; no response field is decoded.
     */
    @Override public void parseResponse( PropertyTable props, int responseType )
    {

    }
}
