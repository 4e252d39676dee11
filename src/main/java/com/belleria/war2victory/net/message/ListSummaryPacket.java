/*
 * Request of message type 980 built from public first and second and a pairs list of BytePairEntry
 * items, serialized by describe; the reply is not decoded.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ListSummaryPacket extends NetRequest
{
    public ListSummaryPacket()
    {
        messageType = 980;
    }


    public int first, second;
    /**
     * Not created by the constructor, so it must be assigned before describe is called.
     */
    public ArrayList pairs;

    @Override public String describe( )
    {
        StringBuilder builder = new StringBuilder( );
        builder.append( messageType );
        builder.append( ',' );
        builder.append( first );
        builder.append( ',' );
        builder.append( second );
        builder.append( ',' );
        // Writes the size, then each flag and value, every one followed by a comma. E.g. first 5,
        // second 6 and one entry (1,20) give 980,5,6,1,1,20,.
        builder.append( pairs.size( ) );
        builder.append( ',' );

        for ( int i = 0; i < pairs.size( ); i++ )
        {
            builder.append( ((BytePairEntry)pairs.get( i )).flag );
            builder.append( ',' );
            builder.append(((BytePairEntry)pairs.get( i )).value );
            builder.append( ',' );
        }

        return builder.toString( );
    }


    @Override public void parseResponse( PropertyTable props, int responseType )
    {
    }

}
