/*
 * Request of message type 971 sending an int kind and a long amount; parseResponse does nothing
 * with the reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class IntLongPacket extends NetRequest
{
    public IntLongPacket( )
    {
        messageType = 971;
    }

    @Override public String describe( )
    {
        // E.g. kind 1 and amount 250 give 971,1,250, with a trailing comma.
        return messageType + ","
               + kind + ","
               + amount + ",";
    }

    // INPUT----------------------------------------------------------------------------------------------------------
    private int kind;
    /**
     * Public, so a direct write overrides what setValues stored.
     */
    public long amount;

    public void setValues( int kind, long amount )
    {
        this.kind = kind;
        this.amount = amount;
    }

    @Override public void parseResponse( PropertyTable props, int responseType )
    {

    }
}
