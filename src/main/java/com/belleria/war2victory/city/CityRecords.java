/*
 * Decodes a counted list of rank and name pairs from the reply to message type 1607. CityList
 * reads its size to decide how many pages to request.
 */
package com.belleria.war2victory.city;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class CityRecords extends NetRequest
{
    private List entries;
    private int size;

    public CityRecords()
    {
        messageType = 1607;
    }

    public final void parseResponse(PropertyTable propertytable, int i)
    {
        switch (i)
        {
        case 1:
            byte data[] = propertytable.getByteArray("data");
            ByteReader bytereader = new ByteReader(data);
            // Read first; each entry is then an int rank followed by a string name.
            size = bytereader.readInt();
            entries = new ArrayList(size);
            for (int j = 0; j < size; j++)
            {
                CityRank cityrank = new CityRank();
                cityrank.rank = bytereader.readInt();
                cityrank.name = bytereader.readString();
                entries.add(cityrank);
            }

            break;

        default:
            break;
        }
    }

    public final int getSize()
    {
        // Returns 0 until a status-1 reply is parsed, so CityList's first describe would then
        // request nothing.
        return size;
    }

    public final List getEntries()
    {
        // Returns null before the first successful parse.
        return entries;
    }
}
