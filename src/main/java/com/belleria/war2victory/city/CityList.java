/*
 * Requests city lists as message type 1601 and stores each page by index. The first describe
 * builds one sub-request for every index from 1 to the size reported by the CityRecords request,
 * then clears dirty. Later calls request only the current state. Each reply stores its list of
 * CityEvent records under the key state minus 1.
 */
package com.belleria.war2victory.city;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.HashMap;

public final class CityList extends NetRequest
{
    /**
     * Starts true so the first describe asks for every page.
     */
    public boolean dirty;
    public byte state;
    public int count;
    public HashMap cities;
    public String text;

    public CityList()
    {
        dirty = true;
        messageType = 1601;
        cities = new HashMap();
    }

    public final String describe()
    {
        StringBuilder stringbuilder = new StringBuilder();
        if (dirty)
        {
            // The size comes from the request registered under 1607, cast to CityRecords; a size
            // of 0 yields an empty string.
            int i = ((CityRecords)NetManager.getInstance().getRequest(1607)).getSize();
            for (int j = 1; j <= i; j++)
            {
                stringbuilder.append(messageType);
                stringbuilder.append(',');
                stringbuilder.append(j);
                if (j < i)
                {
                    // Joins sub-requests with '!': size 3 gives "1601,1!1601,2!1601,3".
                    stringbuilder.append('!');
                }
            }

            dirty = false;
        } else
        {
            stringbuilder.append(messageType);
            stringbuilder.append(',');
            stringbuilder.append(state);
        }
        return stringbuilder.toString();
    }

    public final void parseResponse(PropertyTable propertytable, int i)
    {
        switch (i)
        {
        case 1:
            byte data[] = propertytable.getByteArray("data");
            ByteReader bytereader = new ByteReader(data);
            state = bytereader.readByte();
            count = bytereader.readInt();
            ArrayList arraylist = new ArrayList(count);
            for (int j = 0; j < count; j++)
            {
                arraylist.add(new CityEvent(bytereader));
            }

            // Keys are zero-based, so state 1 goes under key 0; a repeated state replaces the
            // earlier list.
            cities.put(state - 1, arraylist);
            // The trailing text follows the last record.
            text = bytereader.readString();
            break;

        default:
            break;
        }
    }
}
