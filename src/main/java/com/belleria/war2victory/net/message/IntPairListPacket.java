/*
 * Request of message type 993 whose public first, second, count and pairs fields are filled by the
 * caller and flattened by describe; the reply is not decoded.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class IntPairListPacket extends NetRequest
{
    public IntPairListPacket( )
    {
        messageType = 993;
        pairs = new ArrayList( );
    }

    @Override public String describe( )
    {
        StringBuilder builder = new StringBuilder( );
        builder.append( messageType );
        builder.append( ',' );
        builder.append( first );
        builder.append( ',' );
        builder.append( second );
        builder.append( ',' );
        builder.append( count );

        // Loops up to count, not pairs.size(), so count must not exceed the list size, and any
        // IntPair beyond count is left out. E.g. first 2, second 3, count 1 and pairs [(4,5)] give
        // 993,2,3,1,4,5.
        for ( int i = 0; i < count; ++i )
        {
            IntPair pair = (IntPair)pairs.get( i );
            builder.append( ',' );
            builder.append( pair.first );
            builder.append( ',' );
            builder.append( pair.second );
        }

        return builder.toString( );
    }

    // INPUT-----------------------------------------------------------------------------------------------------PUBLIC
    public int first;
    public int second;
    public int count;

    /**
     * Created empty by the constructor; every item must be an IntPair or the cast in describe
     * fails.
     */
    public ArrayList pairs;

    // OUTPUT-----------------------------------------------------------------------------------------------------PUBLIC
    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
    }

}
