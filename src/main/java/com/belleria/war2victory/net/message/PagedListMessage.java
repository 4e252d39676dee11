/*
 * Holds a server list split into finished and pending entries and shows the pending ones ten per
 * page. parseResponse rebuilds both lists and the page count, setPage fills pageItems, and
 * moveItem shifts an entry between the lists and refreshes the page. The lock is static, so all
 * instances share one monitor; the nested setPage call in moveItem works because Java monitors are
 * reentrant. Parsing leaves pageItems as it was, so call setPage afterwards.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class PagedListMessage extends NetRequest {
    private static final Object lock = new Object();
    private static boolean enabled = true;
    private String title;
    private int total;
    private int count;
    private List finishedList;
    private List pendingList;
    private List pageItems;
    private int page;
    private int pageCount;

    public PagedListMessage() {
        pageItems = new ArrayList(10);
        page = 1;
        pageCount = 1;
        messageType = 1024;
    }

    // pages of ten pending entries, at least one
    private int computePageCount() {
        // For example, 23 pending entries give 2 full pages plus a remainder of 3, so 3 pages;
        // zero pending entries give 1 page.
        int pages = pendingList.size() / 10;
        if (pendingList.size() % 10 > 0) {
            ++pages;
        }
        if (pages <= 0) {
            pages = 1;
        }
        return pages;
    }

    public final void setPage(int pageNumber) {
        synchronized (lock) {
            // Clamps to 1..pageCount: with pageCount 3, a request for 5 shows page 3 and a request
            // for 0 shows page 1.
            if (pageNumber <= 1) {
                pageNumber = 1;
            } else if (pageNumber > pageCount) {
                pageNumber = pageCount;
            }
            page = pageNumber;
            pageItems.clear();
            // Before any reply there is no pending list, so no items are listed.
            if (pendingList == null)
                return;
            for (int i = (page - 1) * 10; i < page * 10 && i < pendingList.size(); i++)
                pageItems.add((SlotEntry)pendingList.get(i));

        }
    }

    /**
     * Needs a parsed reply. Only the first entry with a matching id moves; with no match, the
     * lists stay as they were.
     */
    public final void moveItem(long id, byte state) {
        synchronized (lock) {
            int i;
            SlotEntry entry;
            // State 2 moves an entry from pending to finished; any other state moves it back and
            // marks it 1.
            if (state == 2) {
                for (i = 0; i < pendingList.size(); i++) {
                    entry = (SlotEntry) pendingList.get(i);
                    if (entry.slotId != id)
                        continue;
                    entry.slotState = 2;
                    finishedList.add(entry);
                    pendingList.remove(entry);
                    break;
                }
            } else {
                for (i = 0; i < finishedList.size(); i++) {
                    entry = (SlotEntry) finishedList.get(i);
                    if (entry.slotId != id)
                        continue;
                    entry.slotState = 1;
                    pendingList.add(entry);
                    finishedList.remove(entry);
                    break;
                }
            }
            // setPage clamps against the stored pageCount, so it is recomputed first to count
            // this move.
            pageCount = computePageCount();
            setPage(page);
        }
    }

    @Override
    public final void parseResponse(PropertyTable table, int code) {
        synchronized (lock) {
            switch (code) {
                case 1:
                    byte[] arrayOfByte = table.getByteArray("data");
                    ByteReader reader = new ByteReader(arrayOfByte);
                    title = reader.readString();
                    total = reader.readInt();
                    count = reader.readInt();
                    // Both lists are replaced, so lists handed out earlier no longer follow later
                    // moves.
                    finishedList = new ArrayList();
                    pendingList = new ArrayList();
                    for (int i = 0; i < count; ++i) {
                        SlotEntry entry = new SlotEntry();
                        entry.slotId = reader.readLong();
                        entry.slotName = reader.readString();
                        entry.slotState = reader.readByte();
                        // Only state 2 counts as finished; every other state goes to pending.
                        if (entry.slotState == 2)
                            finishedList.add(entry);
                        else
                            pendingList.add(entry);
                    }
                    pageCount = computePageCount();
            }
        }
    }

    public final String getTitle() {
        synchronized (lock) {
            return title;
        }
    }

    public final int getTotal() {
        synchronized (lock) {
            return total;
        }
    }

    public final int getPendingCount() {
        if (finishedList == null) {
            return 0;
        }
        // Returns total minus finished, floored at zero: a total of 30 with 12 finished gives 18,
        // and no reply yet gives 0.
        if (total >= finishedList.size()) {
            return total - finishedList.size();
        }
        return 0;
    }

    public final List getFinishedList() {
        synchronized (lock) {
            if (finishedList == null) {
                finishedList = new ArrayList(0);
            }
            // Returns the list itself, not a copy, so moveItem changes are visible to the caller.
            return finishedList;
        }
    }

    public final List getPageItems() {
        synchronized (lock) {
            return pageItems;
        }
    }

    public final int getPage() {
        synchronized (lock) {
            return this.page;
        }
    }

    public final int getPageCount() {
        synchronized (lock) {
            // Recomputed on each call once a reply exists; before that, the constructor's value of
            // 1 is returned.
            if (pendingList != null)
                pageCount = computePageCount();
            return pageCount;
        }
    }
}
