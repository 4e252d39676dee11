/*
 * Request 941 sends a list as a count followed by its elements, and replies are ignored.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class IdListMessage extends NetRequest {
    private ArrayList items;

    public IdListMessage() {
        messageType = 941;
    }

    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(messageType);
        sb.append(',');
        // A null list and an empty list both give "941,0" with no trailing comma. A list of 7 and
        // 9 gives "941,2,7,9,".
        if (items == null || items.isEmpty()) {
            sb.append(0);
        } else {
            int size = items.size();
            sb.append(size);
            sb.append(',');
            int i = 0;
            while (i < size) {
                sb.append(items.get(i));
                sb.append(',');
                i++;
            }
        }
        return sb.toString();
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list show up in describe.
     */
    public final void setItems(ArrayList list) {
        items = list;
    }
}
