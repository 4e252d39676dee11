/*
 * Reads a status and an item count from the reply to message type 1602. It steps past the items
 * without keeping them.
 */
package com.belleria.war2victory.city;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CityStatus extends NetRequest
{
    int itemCount;
    int status;

    public CityStatus()
    {
        messageType = 1602;
    }

    public final void parseResponse(PropertyTable propertytable, int i)
    {
        switch (i)
        {
        case 1:
            byte data[] = propertytable.getByteArray("data");
            ByteReader bytereader = new ByteReader(data);
            status = bytereader.readInt();
            itemCount = bytereader.readInt();
            for (int j = 0; j < itemCount; j++)
            {
                // Each item is an int, a string and a byte; they are read only to advance the
                // reader.
                bytereader.readInt();
                bytereader.readString();
                bytereader.readByte();
            }

            break;

        default:
            break;
        }
    }
}
