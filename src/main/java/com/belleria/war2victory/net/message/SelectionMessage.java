/*
 * Sends message 1025 listing the selected entries as id and state pairs; the reply is not read.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.List;

public final class SelectionMessage extends NetRequest {
    private int count;
    private List selected;

    public SelectionMessage() {
        messageType = 1025;
    }

    @Override
    public final String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(messageType);
        sb.append(',');
        sb.append(count);
        sb.append(',');

        // count must not exceed the list size. Two entries (7,2) and (9,1) give "1025,2,7,2,9,1,",
        // ending with a comma.
        for (int i = 0; i < count; i++) {
            SlotEntry entry = (SlotEntry) selected.get(i);
            sb.append(entry.slotId);
            sb.append(',');
            sb.append(entry.slotState);
            sb.append(',');
        }
        return sb.toString();
    }

    /**
     * The list is kept by reference, so later changes to it show in describe.
     */
    public final void setSelection(int selectedCount, List selectedList) {
        count = selectedCount;
        selected = selectedList;
    }

    @Override
    public final void parseResponse(PropertyTable table, int code) {
    }
}
