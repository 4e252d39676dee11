/*
 * Parses login reply 20030 and copies most of it into static GameConfig fields that the describe
 * methods of later requests send. On status 1 it reads, strictly in this order: the session key,
 * the server id, a PlayerInfo, the start time, language, country, log tag, a flag byte, an
 * optional three-field block and an area id. describe reads GameConfig.retryLimit and logTag, so
 * before any successful parse it sends whatever values those statics already held.
 */
package com.belleria.war2victory.net.info;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

/**
 * 登录响应
 */
public final class LoginResponse extends NetRequest {
    /** 会话密钥 */
    public String sessionKey;

    /** 服务器ID */
    public int serverId;

    /** 用户信息 */
    public PlayerInfo player;

    /** 标识位 */
    public byte vipFlag;

    /** 特殊标识 */
    public int extraCode;

    /** 额外信息 */
    public String extraText;

    /** 允许登录时间 */
    public long extraTime;

    public LoginResponse() {
        messageType = 20030;
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                sessionKey = reader.readString();
                // The session key is stored in GameConfig.deviceId, the same static that
                // ServerStateRequest writes.
                GameConfig.deviceId = sessionKey;
                serverId = reader.readInt();
                player = new PlayerInfo(reader);
                // PlayerInfo values become session settings: the name goes to channelId, the rank
                // to retryLimit and the guild to versionName. HeartbeatRequest and this class's
                // describe send retryLimit later.
                GameConfig.channelId = player.playerName;
                GameConfig.retryLimit = player.rank;
                GameConfig.versionName = player.guildName;
                GameConfig.startTime = reader.readLong();
                GameConfig.language = reader.readString();
                GameConfig.country = reader.readString();
                GameConfig.logTag = reader.readString();
                vipFlag = reader.readByte();
                // Only a flag of 1 means an int, a string and a long follow. Any other value skips
                // them, leaving those fields at 0 or null on a new object, and areaId is then read
                // straight after the flag.
                if (vipFlag == 1) {
                    extraCode = reader.readInt();
                    extraText = reader.readString();
                    extraTime = reader.readLong();
                }
                GameConfig.areaId = reader.readInt();
                break;
        }
    }

    @Override
    public final String describe() {
        // The literal 2 is appended as a number; retryLimit 5, logTag "t" and screenWidth 1080
        // give "20030,5,t,2,1080".
        return this.messageType + "," + GameConfig.retryLimit + "," + GameConfig.logTag + ","
                + 2 + "," + GlobalConfig.screenWidth;
    }
}
