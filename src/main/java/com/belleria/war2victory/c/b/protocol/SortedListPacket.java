/*
 * Parses the reply to message type 714 into TroopRecord entries, each wrapping a Unit, and keeps
 * three views of them: allTroops, typeThree for unit type 3 and typeSeven for unit type 7. All
 * three lists are rebuilt on each successful response and then sorted by power, highest first,
 * through AmountDescComparator. A title string follows the last record, so it can only be read
 * after every record has been consumed. Results other than 1 leave every field as it was.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SortedListPacket extends NetRequest {
    public ArrayList allTroops;
    public ArrayList typeSeven;
    public ArrayList typeThree;
    public int count;
    public String title;
    public int version;

    public SortedListPacket()
    {
        messageType = 714;
    }

    private void sortByAmount(List list)
    {
        // A new comparator is made per call; it holds this packet as owner but compares power
        // only.
        Collections.sort(list, new AmountDescComparator(this));
    }

    @Override
    public final void parseResponse(PropertyTable propertytable, int result)
    {
        switch(result)
        {
        case 1: // '\001'
            byte abyte0[] = propertytable.getByteArray("data");
            ByteReader mydatainputstream = new ByteReader(abyte0);
            version = mydatainputstream.readInt();
            count = mydatainputstream.readInt();
            allTroops = new ArrayList();
            typeThree = new ArrayList();
            // 5 is only the starting capacity; typeSeven grows beyond it as needed.
            typeSeven = new ArrayList(5);
            for(int i = 0; i < count; i++)
            {
                TroopRecord entry = new TroopRecord();
                Unit iconInfo = new Unit();
                entry.unit = iconInfo;
                iconInfo.type = mydatainputstream.readByte();
                entry.flags = mydatainputstream.readByte();
                entry.rank = mydatainputstream.readByte();
                entry.troopCount = mydatainputstream.readInt();
                iconInfo.id = mydatainputstream.readInt();
                entry.mode = mydatainputstream.readByte();
                // The record layout varies: mode 1 adds an 8-byte extraValue here, and bit 0 of
                // flags adds an int extra further on; reading either one without its condition
                // would shift every field after it.
                if(entry.mode == 1)
                {
                    entry.extraValue = mydatainputstream.readLong();
                }
                iconInfo.name = mydatainputstream.readString();
                iconInfo.title = mydatainputstream.readString();
                iconInfo.quality = mydatainputstream.readInt();
                iconInfo.state = mydatainputstream.readByte();
                iconInfo.rank = mydatainputstream.readInt();
                entry.level = mydatainputstream.readInt();
                if((entry.flags & 1) != 0)
                {
                    // E.g. flags 3 has bit 0 set, so extra is read; with flags 2 it is skipped and
                    // stays 0.
                    entry.extra = mydatainputstream.readInt();
                }
                entry.power = mydatainputstream.readInt();
                entry.status = mydatainputstream.readByte();
                entry.slot = mydatainputstream.readInt();
                entry.name = mydatainputstream.readString();
                // order keeps the position in the reply, so the received sequence can still be
                // found after the power sort.
                entry.order = i;
                // A record goes into at most one of typeThree and typeSeven but always into
                // allTroops, so the same objects are shared between lists.
                if(iconInfo.type == 3)
                {
                    typeThree.add(entry);
                } else
                if(iconInfo.type == 7)
                {
                    typeSeven.add(entry);
                }
                allTroops.add(entry);
            }

            title = mydatainputstream.readString();
            // Collections.sort is stable, so entries with equal power keep their received order in
            // each list.
            sortByAmount(allTroops);
            sortByAmount(typeThree);
            sortByAmount(typeSeven);
            break;

        default:
            return;
        }
    }
}
