/*
 * Heartbeat message 10021. Its describe text sends GameConfig.logTag and GameConfig.retryLimit,
 * both of which the login and server-state replies fill in. parseResponse reacts only to status
 * -1.
 */
package com.belleria.war2victory.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

/**
 * 心跳请求
 */
public final class HeartbeatRequest extends NetRequest {

    public HeartbeatRequest() {
        this.messageType = 10021;
    }

    @Override
    public final String describe() {
        return this.messageType + "," + GameConfig.logTag + ","
                + GameConfig.retryLimit + ",";
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
        // Status -1 reads one string from the reply data and discards it; every other status,
        // including 1, does nothing.
        case -1:
            byte[] data = response.getByteArray("data");
            ByteReader reader = new ByteReader(data);
            reader.readString();
            break;
        }
    }
}
