/*
 * Builds the login request for message 201 as comma-separated text and decodes its replies, which
 * arrive as numbered steps that each carry a byte array under "data". Step 1 yields a
 * PlayerProfile and copies two of its values into static GameConfig fields that later requests
 * read. Step 2 yields a status code and step 3 the account summary.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.net.GameConfig;

public final class AccountLoginPacket extends NetRequest {

    public int level;
    public String name;
    public String notice;
    public int vipLevel;
    public int coins;
    public String token;
    public PlayerProfile info;
    public int status;

    public AccountLoginPacket() {
        messageType = 201;
    }

    @Override
    public String describe() {
        // Ten comma-separated fields with the fifth left empty, e.g.
        // "201,100,2,<imei>,,0,<retryLimit>,<language>,<country>,<channelName>".
        return messageType + ",100,2,"
                + GameConfig.imei + ",,0,"
                + GameConfig.retryLimit + ","
                + GameConfig.language + ","
                + GameConfig.country + ","
                + GlobalConfig.channelName;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        byte[] data = table.getByteArray("data");
        ByteReader br = new ByteReader(data);
        switch (seq) {
            case 1:
                // Skips a leading byte and a long so the reader sits at the start of the profile,
                // which PlayerProfile then consumes in its own field order.
                br.readByte();
                br.readLong();
                info = new PlayerProfile(br);

                // Cache
                GameConfig.serverTime = info.userId;
                // Together with the line above, this writes static GameConfig fields that other
                // requests share; CityDataPacket.describe sends GameConfig.serverTime, so step 1
                // must be handled before that request is built.
                GameConfig.platformType = info.agreeFlag;
                break;
            case 2:
                status = br.readInt();
                break;
            case 3:
                // Each read advances the reader, so these calls must follow the wire order
                // exactly; one missing or reordered read shifts every value after it.
                notice = br.readString();
                level = br.readInt();
                coins = br.readInt();
                name = br.readString();
                token = br.readString();
                vipLevel = br.readInt();
                break;
        }

    }

    @Override
    public String toString() {

        StringBuffer sb = new StringBuffer();

        // Only name and notice are printed, each followed by a newline; a field that step 3 has
        // not yet filled prints as "null".
        sb.append(name).append("\n");
        sb.append(notice).append("\n");

        return sb.toString();
    }
}
