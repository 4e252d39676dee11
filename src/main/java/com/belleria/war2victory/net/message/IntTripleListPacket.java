/*
 * Request of message type 996 that sends three ints and a list of Position items, all given at
 * once through setValues. describe writes the three ints, the list size, then each position's
 * column and row; responses are not decoded.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class IntTripleListPacket extends NetRequest
{

    public IntTripleListPacket( )
    {
        messageType = 996;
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
        builder.append( third );

        // The size comes from the list itself, and the constructor leaves pairs null, so setValues
        // must have been called with a non-null list before describe.
        int count = pairs.size( );

        builder.append( ',' );
        builder.append( count );

        for ( int i = 0; i < count; i++ )
        {
            // Every item must be a Position. E.g. inputs 1, 2, 3 and one position at column 4, row
            // 9 give 996,1,2,3,1,4,9.
            Position p = (Position)pairs.get( i );
            builder.append( ',' );
            builder.append( p.column );
            builder.append( ',' );
            builder.append( p.row );
        }

        return builder.toString( );
    }

    // INPUT-----------------------------------------------------------------------------------------------------PUBLIC
    private int first;
    private int second;
    private int third;

    /**
     * Holds the caller's list reference, so later changes by the caller show up in describe.
     */
    private ArrayList pairs;

    public void setValues( int first, int second, int third, ArrayList pairs )
    {
        this.first = first;
        this.second = second;
        this.third = third;
        this.pairs = null;

        this.pairs = pairs;
    }

    // OUTPUT----------------------------------------------------------------------------------------------------PUBLIC
    @Override public void parseResponse( PropertyTable props, int responseType )
    {

    }

}
