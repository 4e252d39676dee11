/*
 * Request of message type 963 that sends an x,y position set via setPosition and, on a type-1
 * reply, decodes one string into text.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class PositionTextPacket extends NetRequest
{
    public String text;

    public PositionTextPacket( )
    {
        messageType = 963;
    }


    @Override public String describe( )
    {
        // E.g. x 12 and y 30 give 963,12,30 with no trailing comma.
        return messageType + ","
               + x + ","
               + y;
    }


    // INPUT----------------------------------------------------------------------------------------------------------
    private int x;
    private int y;

    public void setPosition( int x, int y )
    {
        this.x = x;
        this.y = y;
    }


    // OUTPUT---------------------------------------------------------------------------------------------------------

    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        // Only responseType 1 changes text; any other type leaves the previous value in place.
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            text = reader.readString( );
            break;

        default:
            break;
        }
    }
}
