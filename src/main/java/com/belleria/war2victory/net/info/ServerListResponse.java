/*
 * Decodes server list reply 10041 into ServerEntry objects, followed by a timestamp, a name and a
 * token. On status 1 it reads an int count. Each entry then holds an id, a name, an address, five
 * ints, a token and a hasExtra int, plus one more int only when hasExtra is 1. Because entries
 * vary in length, the whole stream must be read in order. describe sends the type and
 * GameConfig.logTag with a trailing comma.
 */
package com.belleria.war2victory.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器列表
 */
public final class ServerListResponse extends NetRequest {

    /** 数量 */
    public int count;

    /** 列表 */
    public List entries;

    /** 服务器时间 */
    public long timestamp;

    /** 服务器名称 */
    public String serverName;

    /** 缓存Key */
    public String token;

    public ServerListResponse() {
        this.messageType = 10041;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + GameConfig.logTag + ",";
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                count = reader.readInt();
                // The list is sized to count up front, so a negative count from the stream makes
                // this ArrayList constructor throw IllegalArgumentException.
                this.entries = new ArrayList(count);
                ServerEntry entry;
                for (int i = 0; i < count; i++) {
                    entry = new ServerEntry();
                    entry.id = reader.readInt();
                    entry.name = reader.readString();
                    entry.address = reader.readString();
                    entry.level = reader.readInt();
                    entry.state = reader.readInt();
                    entry.flag = reader.readInt();
                    entry.count = reader.readInt();
                    entry.status = reader.readInt();
                    entry.token = reader.readString();
                    entry.hasExtra = reader.readInt();
                    // hasExtra 1 reads one more int into extraCode. hasExtra 0 moves straight on
                    // to the next entry, leaving extraCode at its default.
                    if (entry.hasExtra == 1) entry.extraCode = reader.readInt();
                    entries.add(entry);
                }
                // The trailing fields follow the last entry, so if any entry is read with the
                // wrong length, these three values shift as well.
                timestamp = reader.readLong();
                serverName = reader.readString();
                token = reader.readString();
                break;
        }
    }
}
