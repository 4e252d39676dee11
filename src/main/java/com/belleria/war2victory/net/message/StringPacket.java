/*
 * Request of message type 989 with no inputs that decodes one string from a type-1 reply into
 * text.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class StringPacket extends NetRequest
{
    public StringPacket( )
    {
        messageType = 989;
    }


    /**
     * Stays null until a type-1 reply arrives.
     */
    public String text;

    @Override public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            // Other response types leave text unchanged.
            text = reader.readString( );
            break;

        default:
            break;
        }
    }
}
