/*
 * Request 10040. Its status-1 reply carries a device id, server details, a retry count, an area, a
 * start time, language, country and log tag, each stored in a field of this object. Several values
 * are also copied into static GameConfig fields that LoginResponse writes too: deviceId, channelId
 * (from serverName), versionName (from serverAddress), retryLimit, startTime, language, country
 * and logTag. describe sends retryLimit and logTag from GameConfig, plus protocolVersion 2 and
 * flag 1. The optional extra block is read only when the flag byte is 1, and it is the last thing
 * read.
 */
package com.belleria.war2victory.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

/**
 * 服务器信息列表
 */
public final class ServerStateRequest extends NetRequest {

    /** 服务器状态码 */
    public int stateCode;

    /** 服务器名称 */
    public String serverName;

    /** 服务器地址 */
    public String serverAddress;

    /** 服务器端口 */
    public int serverPort;

    /** 最大用户数 */
    public int maxPlayers;

    /** 开通状态 */
    public int openState;

    /** 数据版本号 */
    public int dataVersion;

    /** 重试次数 */
    public int retry;

    /** 服务器区 */
    public String serverArea;

    /** 开服日期 */
    public long startTime;

    /** 系统语言 */
    public String language;

    /** 国家 */
    public String country;

    /** 日志标识 */
    public String logTag;

    /** 标识位 */
    public byte extraFlag;

    /** 特殊标识 */
    public int extraCode;

    /** 额外信息 */
    public String extraText;

    /** 允许登录时间 */
    public long extraTime;

    /** 设备码 */
    public String deviceId;

    /**
     * The second value in the reply, read right after deviceId.
     */
    public int clientType;

    /** 协议版本 */
    public final byte protocolVersion = 2;

    /** 数据标识 */
    public final byte flag = 1;

    public ServerStateRequest() {
        this.messageType = 10040;
    }

    @Override
    public final String describe() {
        // retryLimit 3 and logTag "t" give "10040,3,t,2,1,".
        return this.messageType + "," + GameConfig.retryLimit + "," + GameConfig.logTag + ","
                + this.protocolVersion + "," + this.flag + ",";
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                deviceId = reader.readString();
                // deviceId is published before the remaining fields are read, so a read failure
                // later in the stream still leaves the new value in GameConfig.
                GameConfig.deviceId = deviceId;
                clientType = reader.readInt();
                stateCode = reader.readInt();
                serverName = reader.readString();
                GameConfig.channelId = serverName;
                serverAddress = reader.readString();
                GameConfig.versionName = serverAddress;
                serverPort = reader.readInt();
                maxPlayers = reader.readInt();
                openState = reader.readInt();
                dataVersion = reader.readInt();
                retry = reader.readInt();
                // retry replaces GameConfig.retryLimit, which HeartbeatRequest and the login
                // describe strings send.
                GameConfig.retryLimit = retry;
                serverArea = reader.readString();
                startTime = reader.readLong();
                language = reader.readString();
                country = reader.readString();
                logTag = reader.readString();
                // These four statics are assigned only after logTag has been read, so a failure
                // while reading any of these values leaves the older values in place.
                GameConfig.startTime = startTime;
                GameConfig.language = language;
                GameConfig.country = country;
                GameConfig.logTag = logTag;
                extraFlag = reader.readByte();
                // A flag of 1 reads an int, a string and a long; any other value ends parsing
                // here.
                if (extraFlag == 1) {
                    extraCode = reader.readInt();
                    extraText = reader.readString();
                    extraTime = reader.readLong();
                }
                break;
        }
    }
}
