/*
 * Request of message type 964 that sends one int set via setValue and decodes nothing from
 * replies.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class IntValuePacket extends NetRequest
{
    public IntValuePacket( )
    {
        messageType = 964;
    }

    @Override public String describe( )
    {
        // E.g. value 9 yields 964,9, ending in a comma.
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
     * Empty; responses leave the packet unchanged.
     */
    @Override public void parseResponse( PropertyTable props, int responseType )
    {
    }
}
