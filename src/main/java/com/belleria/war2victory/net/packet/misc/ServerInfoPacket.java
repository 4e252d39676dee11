/*
 * Requests message type 2501 and decodes a version 1 reply of three strings, stored in order as
 * serverAddress, serverIp and serverTag.
 */
package com.belleria.war2victory.net.packet.misc;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

public final class ServerInfoPacket extends NetRequest {
    public String serverAddress;
    public String serverIp;
    public String serverTag;
    public final String protocolName = "Prot2501";

    public ServerInfoPacket() {
        this.messageType = 2501;
    }

    @Override
    public final String describe() {
        // GameConfig's static values are read at call time, so changes made before describe show
        // up. The output keeps an empty field after logTag and ends with a comma.
        return this.messageType + ",100,0," + GameConfig.logTag + ",," + GameConfig.retryLimit + ","
                + GameConfig.startTime + "," + GameConfig.language + "," + GameConfig.country + ",";
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
        switch (version) {
            case 1:
                byte[] packet = props.getByteArray("data");
                final ByteReader buffer = new ByteReader(packet);

                this.serverAddress = buffer.readString();
                this.serverIp = buffer.readString();
                this.serverTag = buffer.readString();

                break;
        }
    }
}
