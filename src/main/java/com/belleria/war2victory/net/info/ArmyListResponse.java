/*
 * Decodes the reply to message type 10011 into a list of PlayerInfo records, followed by a server
 * timestamp, a name and a token. parseResponse acts only on status 1. It reads an int count, then
 * that many PlayerInfo records from the same ByteReader, then the trailing fields, so the read
 * order must match the byte layout the server sends. describe builds the comma-separated request
 * text from the message type and the shared GameConfig.logTag, a static that the login and
 * server-state replies assign.
 */
package com.belleria.war2victory.net.info;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

/**
 * 武将列表
 */
public final class ArmyListResponse extends NetRequest {

    /** 武将数量 */
    public int armyCount;

    /** 武将列表 */
    public ArrayList armies;

    /** 服务器时间 */
    public long timestamp;

    /** 服务器名称 */
    public String serverName;

    /** 缓存Key */
    public String token;

    /** 武将列表 */
    public ArrayList armyList;

    /** 缓存的武将 */
    public ArrayList cachedArmies;

    /**
     * Only cachedArmies is allocated here; armies and armyList stay null until a status-1 reply is
     * parsed.
     */
    public ArmyListResponse() {
        this.messageType = 10011;
        this.cachedArmies = new ArrayList(10);
    }

    @Override
    public final void parseResponse(PropertyTable response, int statusCode) {
        switch (statusCode) {
            case 1:
                // A new list is made on each parse, so a second status-1 reply replaces the
                // earlier results instead of appending to them.
                this.armies = new ArrayList();
                byte[] data = response.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                this.armyCount = reader.readInt();
                PlayerInfo army;
                for (int i = 0; i < this.armyCount; i++) {
                    // Each PlayerInfo constructor consumes its own fields and leaves the reader at
                    // the next record; a count of 3 reads three records back to back before
                    // readLong.
                    army = new PlayerInfo(reader);
                    this.armies.add(army);
                }
                this.timestamp = reader.readLong();
                this.serverName = reader.readString();
                this.token = reader.readString();
                // armyList points to the same list object as armies, so a change made through
                // either field shows in both.
                this.armyList = this.armies;
                break;
        }
    }

    @Override
    public final String describe() {
        // With logTag "t" this gives "10011,t", which has no trailing comma.
        return this.messageType + "," + GameConfig.logTag;
    }
}
