/*
 * Parses time reply 10032. On status 1 it reads an int, a long and a string, in that order, into
 * package-private fields. Other statuses change nothing, and the fields stay at 0, 0 and null
 * until a status-1 reply arrives.
 */
package com.belleria.war2victory.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * 客户端时间信息
 */
public final class TimeSyncResponse extends NetRequest {

    /** 服务器时间 */
    int serverTime;

    /** 服务器毫秒 */
    long serverMillis;

    /** 服务器日期 */
    String serverDate;

    public TimeSyncResponse() {
        messageType = 10032;
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                // The int must be read before the long so that the string starts at the right
                // offset.
                serverTime = reader.readInt();
                serverMillis = reader.readLong();
                serverDate = reader.readString();
                break;
        }
    }
}
