/*
 * Request of message type 970 with no input fields, whose type-1 response is a counted list of
 * ExtendedEntry records decoded into entries. The reader walks the "data" bytes in a fixed order,
 * so each field read must match the sender's layout exactly.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class EntryListPacket extends NetRequest
{
    /**
     * Raw list whose items are the ExtendedEntry objects built in parseResponse.
     */
    public ArrayList entries;

    public EntryListPacket()
    {
        messageType = 970;
        entries = new ArrayList();
    }


    @Override
    public void parseResponse( PropertyTable props, int responseType )
    {
        switch ( responseType )
        {
        case 1:
            byte[] data = props.getByteArray( "data" );
            ByteReader reader = new ByteReader( data );
            int length = reader.readInt( );
            // Cleared right after the count is read, so each type-1 response drops earlier
            // results; a count of zero leaves the list empty.
            entries.clear( );
            for ( int i = 0; i < length; ++i )
            {
                ExtendedEntry entry = new ExtendedEntry( );
                entry.id = reader.readLong( );
                entry.name = reader.readString( );
                entry.level = reader.readInt( );
                entry.count = reader.readInt( );
                entry.owner = reader.readInt( );
                entry.rank = reader.readInt( );
                entry.score = reader.readInt( );
                entry.morale = reader.readInt( );
                entry.power = reader.readInt( );
                entry.guild = reader.readInt( );

                entry.captures	= reader.readInt( );
                entry.slot		= reader.readInt( );
                entry.state		= reader.readInt( );
                entry.flag		= reader.readInt( );

                // Only flag 1 carries a trailing long and two ints. For any other flag the next
                // record starts right after flag, so dropping this check would misalign every
                // later entry.
                if ( entry.flag == 1 )
                {
                    entry.extraTime = reader.readLong( );
                    entry.extraA = reader.readInt( );
                    entry.extraB = reader.readInt( );
                }

                entries.add( entry );
            }
            break;

        default:
            break;
        }
    }
}
