/*
 * Request of message type 983 whose public first and second ints are sent by describe; a type-1
 * reply supplies a single string in name.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class NameValuePacket extends NetRequest
{
    public NameValuePacket( )
    {
        messageType = 983;
    }

    @Override
    public String describe( )
    {
        // E.g. first 7 and second 8 give 983,7,8, ending in a comma.
        return messageType + ","
               + first + ","
               + second + ",";
    }

    public int first;
    public int second;

    public String name;

    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
            case 1:
                byte[] data = props.getByteArray( "data" );
                ByteReader reader = new ByteReader( data );
                // Any responseType other than 1 leaves name unchanged.
                name = reader.readString( );
                break;
            default:
                break;
        }
    }
}
