/*
 * Sends a key with message type 716 and parses the reply into UnitAttribute entries. setKey has to
 * run before a response is parsed, because it creates the entries list that parseResponse clears
 * and fills; until then entries is null. Results other than 1 change nothing.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class IdListPacket extends NetRequest {
    public ArrayList entries;
    public int kind;
    public int ownerId;
    private int key;
    public int total;

    public IdListPacket()
    {
        messageType = 716;
    }

    @Override
    public final String describe()
    {
        // Joins type and key, e.g. key 42 gives "716,42".
        return new StringBuilder(String.valueOf(messageType)).append(",").append(key).toString();
    }

    public final void setKey(int i)
    {
        key = i;
        entries = new ArrayList();
    }

    @Override
    public final void parseResponse(PropertyTable propertytable, int result)
    {
        switch(result)
        {
        case 1: // '\001'
            ByteReader reader = new ByteReader(propertytable.getByteArray("data"));
            ownerId = reader.readInt();
            kind = reader.readInt();
            total = reader.readInt();
            // The list from setKey is cleared and reused, so a later response replaces the earlier
            // entries instead of appending to them.
            entries.clear();
            for(int i = 0; i < total; i++)
            {
                UnitAttribute entry = new UnitAttribute();
                // Each entry is level, name and value in that order; UnitAttribute.id is left at 0
                // here.
                entry.level = reader.readInt();
                entry.name = reader.readString();
                entry.value = reader.readInt();
                entries.add(entry);
            }
            break;
        }
    }
}
