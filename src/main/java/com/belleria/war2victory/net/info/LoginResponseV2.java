/*
 * Parses login reply 20040. The status-1 layout is the same as in LoginResponse, and there is also
 * a status -2 branch carrying an error text and a notice. Status 1 writes the session key, the
 * player-derived values, start time, language, country, log tag and area id into static GameConfig
 * fields, which the describe strings of later requests read. Any other status leaves everything
 * unchanged.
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
public final class LoginResponseV2 extends NetRequest {
	
	/** 会话密钥 */
    public String sessionKey;
    
    /** 服务器ID */
    public int serverId;
    
    /** 用户信息 */
    public PlayerInfo player;
    
    /** 异常信息 */
    public String errorText;
    
    /** 服务器公告 */
    public String serverNotice;
    
    /** 标识位 */
    public byte vipFlag;
    
    /** 特殊标识 */
    public int extraCode;
    
    /** 额外信息 */
    public String extraText;
    
    /** 允许登录时间 */
    public long extraTime;
    
    public LoginResponseV2() {
        messageType = 20040;
    }
    
    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
        	//出现异常的情况 
        	case -2:
        		// The status -2 body is just two strings, and the session fields and GameConfig
        		// stay as they were.
        		byte[] data = response.getByteArray("data");
        		ByteReader reader = new ByteReader(data);
        		errorText = reader.readString();
        		serverNotice = reader.readString();
        		break;
            case 1:
                // data and reader were declared in the -2 case and are reassigned here, because
                // all cases of a switch share one scope.
                data = response.getByteArray("data");
                reader = new ByteReader(data);
                sessionKey = reader.readString();
                GameConfig.deviceId = sessionKey;
                serverId = reader.readInt();
                // PlayerInfo consumes its nine fields from the reader, so the next readLong starts
                // right after the title string.
                player = new PlayerInfo(reader);
                GameConfig.channelId = player.playerName;
                GameConfig.retryLimit = player.rank;
                GameConfig.versionName = player.guildName;
                GameConfig.startTime = reader.readLong();
                GameConfig.language = reader.readString();
                GameConfig.country = reader.readString();
                GameConfig.logTag = reader.readString();
                vipFlag = reader.readByte();
                // After the flag byte, a flag of 1 adds an int, a string and a long before areaId,
                // while a flag of 0 goes straight to areaId. A misread flag would shift every
                // later value.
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
        // Builds the same text as LoginResponse.describe except for the message type.
        return this.messageType + "," + GameConfig.retryLimit + "," + GameConfig.logTag + ","
                + 2 + "," + GlobalConfig.screenWidth;
    }
}
