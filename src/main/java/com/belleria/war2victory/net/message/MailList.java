/*
 * Asks for one page of mail and parses it into MailEntry records held in mails. describe gives the
 * type, the row limit and the page, ending with a trailing comma, for example 916,10,2, after
 * setPage(2). parseResponse on state 1 reads a sequence number, a total and a one-byte entry
 * count, then refills the same list.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class MailList extends NetRequest {
    public int seq;
    public int total;
    public byte entryCount;
    public ArrayList mails;
    private int maxRows;
    private int page;

    public MailList() {
        super();
        maxRows = 10;
        page = 1;
        messageType = 916;
        // entryCount is still 0 here, so the list starts empty. The same list object is reused and
        // refilled by every reply.
        mails = new ArrayList(entryCount);
    }

    @Override
    public final String describe() {
        return messageType + "," + new StringBuilder(String.valueOf(maxRows)).toString() + "," + new StringBuilder(String.valueOf(page)).toString() + ",";
    }

    public final void setPage(final int value) {
        maxRows = 10;
        page = value;
    }

    @Override
    public final void parseResponse(final PropertyTable info, final int state) {
        if (state == 1) {
            final byte[] data = info.getByteArray("data");
            final ByteReader reader = new ByteReader(data);
            seq = reader.readInt();
            total = reader.readInt();
            entryCount = reader.readByte();
            // Clearing first stops a second reply from adding to the previous page's entries.
            if (mails.size() > 0) {
                mails.clear();
            }
            // entryCount is a signed byte, so only 1 to 127 entries are read. Zero or a negative
            // value leaves the list empty.
            for (int i = 0; i < entryCount; ++i) {
                final MailEntry item = new MailEntry();
                item.id = reader.readLong();
                item.kind = reader.readByte();
                item.sender = reader.readString();
                item.title = reader.readString();
                item.time = reader.readLong();
                mails.add(item);
            }
        }
    }
}
