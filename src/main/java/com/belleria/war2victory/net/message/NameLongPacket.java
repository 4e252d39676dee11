/*
 * Request of message type 984 sending a long and an int, set together by setValues. It reads back
 * a string and an int from a type-1 reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class NameLongPacket extends NetRequest
{
    public NameLongPacket( )
    {
        messageType = 984;
    }

    @Override
    public String describe( )
    {
        // No trailing comma; e.g. time 1000 and count 3 give 984,1000,3.
        return messageType + ","
               + time + ","
               + count;
    }

    private long time;
    private int count;

    public void setValues( long time, int count )
    {
        this.time = time;
        this.count = count;
    }

    public String name;
    public int level;

    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
            case 1:
                byte[] data = props.getByteArray( "data" );
                ByteReader reader = new ByteReader( data );
                // name must be read before level because the reader consumes the bytes in order.
                name = reader.readString( );
                level = reader.readInt( );
                break;

            default:
                break;
        }
    }
}
