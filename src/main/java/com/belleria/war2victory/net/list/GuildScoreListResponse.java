/*
 * Decodes message 2902 into RankEntry records holding a guild, a score and a long id, while rank,
 * name and level keep their defaults. On status 1 it reads an int count first, then each entry's
 * three fields in order.
 */
package com.belleria.war2victory.net.list;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class GuildScoreListResponse extends NetRequest {

    /** 数量 */
    int count;

    /** 排行集合 */
    ArrayList items;

    public GuildScoreListResponse() {
        this.messageType = 2902;
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                count = reader.readInt();
                // A count of 0 or less skips the loop and leaves an empty list.
                items = new ArrayList();
                RankEntry entry;
                for (int i = 0; i < count; i++) {
                    entry = new RankEntry();
                    entry.guild = reader.readString();
                    entry.score = reader.readInt();
                    // id is read as a long, unlike the int fields, so its width here must match
                    // what the sender writes.
                    entry.id = reader.readLong();
                    items.add(entry);
                }
                break;
        }
    }
}
