/*
 * Decodes message 2901 into RankEntry records of rank, guild, name and level, while score and id
 * keep their defaults. On status 1 it reads an int count, then that many entries from one
 * ByteReader.
 */
package com.belleria.war2victory.net.list;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RankListResponse extends NetRequest {

    /** 数量 */
    int count;

    /** 排行列表 */
    ArrayList items;

    public RankListResponse() {
        this.messageType = 2901;
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                count = reader.readInt();
                // A new list is made on each parse, so a repeated status-1 reply replaces the
                // earlier entries.
                items = new ArrayList();
                RankEntry entry;
                for (int i = 0; i < count; i++) {
                    entry = new RankEntry();
                    entry.rank = reader.readInt();
                    entry.guild = reader.readString();
                    // guild is read before name; swapping these two reads would swap the strings
                    // stored.
                    entry.name = reader.readString();
                    entry.level = reader.readInt();
                    items.add(entry);
                }
                break;
        }
    }
}
