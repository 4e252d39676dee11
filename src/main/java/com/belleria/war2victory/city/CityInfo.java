/*
 * Requests details of one city as message type 1603 and decodes the reply into a new CityEvent.
 * The payload is read in this order: id, description, label, a counted item list, a counted name
 * list and a mode byte. setCount supplies the number sent in the request, and getInfo returns the
 * parsed result.
 */
package com.belleria.war2victory.city;

import android.text.TextUtils;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class CityInfo extends NetRequest
{
    private int count;
    private CityEvent info;

    public CityInfo()
    {
        messageType = 1603;
    }

    public final String describe()
    {
        // For count 5 this produces "1603,5,".
        return (new StringBuilder(String.valueOf(messageType))).append(",").append(count).append(",").toString();
    }

    public final void setCount(int i)
    {
        count = i;
    }

    public final void parseResponse(PropertyTable propertytable, int responseCode)
    {
        switch (responseCode)
        {
        case 1:
            ByteReader bytereader = new ByteReader(propertytable.getByteArray("data"));
            // A fresh CityEvent replaces any earlier one; owner and state stay at their defaults
            // here.
            info = new CityEvent();
            info.id = bytereader.readInt();
            info.description = bytereader.readString();
            info.label = bytereader.readString();
            // The item count is read from the payload, and each item is read as label, kind, id.
            int itemCount = bytereader.readInt();
            info.items = new ArrayList();
            for (int k = 0; k < itemCount; k++)
            {
                CityItem cityitem = new CityItem();
                cityitem.label = bytereader.readString();
                cityitem.kind = bytereader.readByte();
                cityitem.id = bytereader.readInt();
                info.items.add(cityitem);
            }

            int nameCount = bytereader.readInt();
            info.names = new ArrayList();
            for (int k = 0; k < nameCount; k++)
            {
                CityName cityname = new CityName();
                cityname.name = bytereader.readString();
                // Names that are blank after trimming are skipped, so names can hold fewer than
                // nameCount entries.
                if (!TextUtils.isEmpty(cityname.name.trim()))
                {
                    info.names.add(cityname);
                }
            }

            // The mode byte comes after the name list, so both counted lists must be consumed
            // fully before it.
            info.mode = bytereader.readByte();
            break;

        default:
            break;
        }
    }

    public final CityEvent getInfo()
    {
        // Returns null until a status-1 reply has been parsed.
        return info;
    }
}
