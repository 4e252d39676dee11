/*
 * Request of message type 982 that sends the public ints first and second. On a type-1 reply it
 * decodes a byte, three strings and four ints into public fields.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

public final class ProfilePacket extends NetRequest
{
    public ProfilePacket( )
    {
        messageType = 982;
    }

    @Override
    public String describe( )
    {
        // E.g. first 1 and second 2 give 982,1,2, ending in a comma.
        return messageType + ","
               + first + ","
               + second + ",";
    }

    public int first;
    public int second;

    public byte sex;
    public String name;
    public String title;
    public int level;
    public String guild;
    public int power;
    public int rank;
    public int score;

    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
            case 1:
                byte[] data = props.getByteArray( "data" );
                ByteReader reader = new ByteReader( data );
                // The byte comes first, then name and title, then level, guild and the three ints;
                // reading in any other order would pair values with the wrong fields.
                sex = reader.readByte( );
                name = reader.readString( );
                title = reader.readString( );
                level = reader.readInt( );
                guild = reader.readString( );
                power = reader.readInt( );
                rank = reader.readInt( );
                score = reader.readInt( );

                break;
            default:
                break;
        }
    }
}
