/*
 * Decodes reply 959 into a list of GridItem objects grouped by type, plus a separate list of the
 * type-1 items. Each parse clears both lists and the four per-type counters before reading, so the
 * counters describe the current list and insert positions start from zero. The counters mark the
 * boundaries between groups. Each new item goes to the end of its own group, which keeps arrival
 * order inside a group.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.game.ui.panel2.TableData;

import java.util.ArrayList;

public final class GridListMessage extends NetRequest
        implements TableData {
    public byte listType;
    public byte filter;
    public int count;
    /**
     * Counts the type-0 items read so far. Together with the next three counters, it marks where
     * each group ends in items.
     */
    private int typeZeroCount;
    private int typeOneCount;
    private int typeTwoCount;
    private int typeThreeCount;
    public ArrayList items;
    /**
     * Holds the type-1 items in arrival order, as the same objects that are also held in items.
     */
    public ArrayList rare;

    public GridListMessage() {
        messageType = 959;
        items = new ArrayList();
        rare = new ArrayList();
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        GridItem item;
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                listType = reader.readByte();
                filter = reader.readByte();
                count = reader.readInt();
                items.clear();
                rare.clear();
                // Resetting is required because insert indices are computed from these counters.
                // Stale values could exceed the size of the cleared list and make add throw
                // IndexOutOfBoundsException.
                typeZeroCount = 0;
                typeOneCount = 0;
                typeTwoCount = 0;
                typeThreeCount = 0;
                int i = 0;
                while (i < count) {
                    item = new GridItem();
                    item.id = reader.readLong();
                    item.name = reader.readString();
                    item.type = reader.readByte();
                    item.desc = reader.readString();
                    item.level = reader.readInt();
                    item.quality = reader.readByte();
                    item.exp = reader.readLong();
                    item.star = reader.readByte();
                    item.price = reader.readLong();
                    item.count = reader.readInt();
                    item.x = reader.readInt();
                    // Items are kept grouped by type 0, 1, 2, 3; other types go to the end
                    switch (item.type) {
                        // Example: types arriving as 1, 0, 2, 0 give [A], then [B,A], then
                        // [B,A,C], then [B,D,A,C]. The second type-0 item goes to index
                        // typeZeroCount, which is 1 at that point.
                        case 0:
                            items.add(typeZeroCount, item);
                            typeZeroCount++;
                            break;
                        case 1:
                            items.add(typeZeroCount + typeOneCount, item);
                            rare.add(item);
                            typeOneCount++;
                            break;
                        case 2:
                            items.add(typeZeroCount + typeOneCount + typeTwoCount, item);
                            typeTwoCount++;
                            break;
                        case 3:
                            items.add(typeZeroCount + typeOneCount + typeTwoCount + typeThreeCount, item);
                            typeThreeCount++;
                            break;
                        default:
                            // Appending puts unknown types after all four groups. Later grouped
                            // inserts land before them because their index never exceeds the
                            // grouped total.
                            items.add(item);
                    }
                    i++;
                }
                break;
        }
    }
}
