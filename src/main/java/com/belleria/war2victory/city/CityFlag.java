/*
 * Reads a single flag byte from the reply to message type 1606. It builds no request text.
 */
package com.belleria.war2victory.city;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CityFlag extends NetRequest
{
    byte flag;

    public CityFlag()
    {
        messageType = 1606;
    }

    public final void parseResponse(PropertyTable propertytable, int i)
    {
        switch (i)
        {
        case 1:
            byte data[] = propertytable.getByteArray("data");
            // The first byte of the payload is the whole result; any further bytes are not read.
            flag = (new ByteReader(data)).readByte();
            break;

        // Statuses other than 1 keep the earlier flag.
        default:
            break;
        }
    }
}
