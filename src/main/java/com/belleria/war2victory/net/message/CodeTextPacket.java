/*
 * Request of message type 966 that carries one int set through setCode. On a response of type 1,
 * it decodes a single string from the "data" byte array into text.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class CodeTextPacket extends NetRequest
{
    public String text;

    public CodeTextPacket( )
    {
        messageType = 966;
    }

    @Override
    public String describe( )
    {
        // Produces the type and code joined by commas, with a trailing comma; e.g. code 5 gives
        // 966,5,.
        return messageType + ","
               + code + ",";
    }

    private int code;

    public void setCode( int code )
    {
        this.code = code;
    }

    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        // Only responseType 1 is decoded; every other type leaves text as it was.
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
