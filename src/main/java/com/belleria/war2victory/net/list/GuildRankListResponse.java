/*
 * Decodes message 2903 into RankEntry records. On status 1 it reads an int count, then for each
 * entry a rank int, a guild string, a level int and a score int. The name and id of each entry
 * stay unset, and the results sit in package-private fields.
 */
package com.belleria.war2victory.net.list;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class GuildRankListResponse extends NetRequest {

    /** 数量 */
    int count;

    /** 集合 */
    ArrayList items;

    public GuildRankListResponse() {
        this.messageType = 2903;
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                count = reader.readInt();
                // A new list is made on each parse, and a count of 0 gives an empty list rather
                // than null.
                items = new ArrayList();
                RankEntry entry;
                // With count 2, rank, guild, level and score are read twice in a row with no
                // separator between the records.
                for (int i = 0; i < count; i++) {
                    entry = new RankEntry();
                    entry.rank = reader.readInt();
                    entry.guild = reader.readString();
                    entry.level = reader.readInt();
                    entry.score = reader.readInt();
                    items.add(entry);
                }
                break;
        }
    }
}
