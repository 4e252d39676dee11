/*
 * Logs in with message 219, sending the same device and locale fields as AccountLoginPacket plus
 * six values from a ValidationResult session, and decodes the same three-step reply. setSession
 * must be called before describe. Step 1 stores a profile and copies two of its values into static
 * GameConfig fields, step 2 stores a status, and step 3 stores the account summary.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.account.ValidationResult;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.net.GameConfig;

public final class SessionLoginPacket extends NetRequest {

    public int level;
    public String name;
    public String notice;
    public int vipLevel;
    public int coins;
    public String token;
    public PlayerProfile info;
    public int status;

    private ValidationResult session;

    public SessionLoginPacket() {
        messageType = 219;
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append(messageType).append(',');
        sb.append(100).append(',').append(2).append(',');
        sb.append(GameConfig.imei).append(',').append(',').append(0).append(',');
        sb.append(GameConfig.retryLimit).append(',');
        sb.append(GameConfig.language).append(',');
        sb.append(GameConfig.country).append(',');
        sb.append(GlobalConfig.channelName).append(',');
        // A null session here throws NullPointerException; the six session values follow the
        // channel name, and the text ends with a trailing comma.
        sb.append(session.getWST()).append(',');
        sb.append(session.getWTGT()).append(',');
        sb.append(session.getBelleriaId()).append(',');
        sb.append(session.getService()).append(',');
        sb.append(session.getServerUrlPrefix()).append(',');
        sb.append(session.getPlatform()).append(',');
        return sb.toString();
    }

    public void setSession(ValidationResult session) {
        this.session = session;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        // Unlike most packets in this package, the reader is built before the step is checked, so
        // it is created even for steps that no case handles.
        byte[] data = table.getByteArray("data");
        ByteReader br = new ByteReader(data);
        switch (seq) {
            case 1:
                // Skips a byte and a long to reach the profile, the same layout as the
                // AccountLoginPacket reply.
                br.readByte();
                br.readLong();
                info = new PlayerProfile(br);

                // Cache
                GameConfig.serverTime = info.userId;
                // These static writes are shared with other requests; CityDataPacket sends
                // GameConfig.serverTime.
                GameConfig.platformType = info.agreeFlag;
                break;
            case 2:
                status = br.readInt();
                break;
            case 3:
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
        // Fields that step 3 has not yet set print as "null".
        sb.append(name).append("\n");
        sb.append(notice).append("\n");
        return sb.toString();
    }
}
