/*
 * Sends message 215 with a mode, a seed, a URL-encoded name and an index, all set through
 * configure. It decodes a reply holding a player id, a name, a kind and a count, plus a target
 * name and position when kind is 3.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class UrlEncodedLoginPacket extends NetRequest {

    public long playerId;
    public String name;
    public int count;
    public byte kind;

    public int targetX;
    public int targetY;
    public String targetName;
    private String encodedName;
    private byte mode;
    private long seed;
    private int index;

    public UrlEncodedLoginPacket() {
        messageType = 215;
    }

    @Override
    public String describe() {
        StringBuilder allwes = new StringBuilder();
        allwes.append(messageType).append(',');
        // The text ends with a comma; before configure is called it reads "215,0,0,null,0,".
        allwes.append(mode).append(',');
        allwes.append(seed).append(',');
        allwes.append(encodedName).append(',');
        allwes.append(index).append(',');
        return allwes.toString();
    }

    public void configure(byte mode, long seed, String name, int readIndex) {
        this.mode = mode;
        this.seed = seed;
        // URL encoding turns any comma in the name into %2C so it cannot split the comma-separated
        // request; this overload uses the platform's default charset.
        encodedName = URLEncoder.encode(name);
        index = readIndex;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
            case 1:
                byte[] data = table.getByteArray("data");
                ByteReader br = new ByteReader(data);
                playerId = br.readLong();
                name = br.readString();
                kind = br.readByte();
                count = br.readInt();

                // For other kinds the target fields keep their earlier values.
                if (kind == 3) {
                    targetName = br.readString();
                    targetX = br.readInt();
                    targetY = br.readInt();
                }
                break;
        }
    }
}
