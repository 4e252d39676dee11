/*
 * Requests city data with message 203 for the value held in GameConfig.serverTime and decodes the
 * step-1 reply into public fields. The reply starts with a timestamp and a title, then an int
 * selector picks the layout: 0 carries the full city record, 1 only a cooldown and a wood amount,
 * and any other value stops reading there. Fields outside the chosen layout keep whatever they
 * held before.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.GameConfig;

public final class CityDataPacket extends NetRequest {
    public int cityX;
    public String title;
    public int cityLevel;
    public long serverTime;
    public int modelId;
    public int cityY;
    public long gold;
    int mapTile;
    public int troops;
    public String description;
    public String region;
    public String faction;
    public int rankPos;
    public int alliance;
    public String alias;
    public int hp;
    public long lastUpdate;
    public long cooldown;
    public long joinTime;
    public int level;
    public String guildName;
    public int speed;
    public long wood;
    public long food;
    public long stone;
    public int iron;
    public int morale;
    public int prestige;
    public int power;

    public CityDataPacket() {
        messageType = 203;
    }

    @Override
    public String describe() {
        // Sends e.g. "203,<GameConfig.serverTime>,0"; that static value is filled when a login
        // packet parses its step-1 reply.
        return messageType + ","
                + GameConfig.serverTime
                + "," + 0;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
        case 1:
            byte[] data = table.getByteArray("data");
            ByteReader br = new ByteReader(data);
            serverTime = br.readLong();
            title = br.readString();
            // The selector is consumed here and not stored, so callers can tell the layouts apart
            // only by which fields changed.
            switch (br.readInt()) {
            case 0:
                cityLevel = br.readInt();
                cityX = br.readInt();
                mapTile = br.readInt();
                cityY = br.readInt();
                guildName = br.readString();

                // The reads mix longs, ints and strings in wire order; each must use the matching
                // reader method, or every later field is decoded from the wrong bytes.
                food = br.readLong();
                hp = br.readInt();
                level = br.readInt();
                gold = br.readLong();
                region = br.readString();
                troops = br.readInt();
                faction = br.readString();
                rankPos = br.readInt();
                alliance = br.readInt();
                joinTime = br.readLong();
                lastUpdate = br.readLong();
                stone = br.readLong();
                speed = br.readInt();
                iron = br.readInt();
                morale = br.readInt();
                prestige = br.readInt();
                power = br.readInt();
                alias = br.readString();
                modelId = br.readInt();
                description = br.readString();
                break;
            case 1:
                cooldown = br.readLong();
                wood = br.readLong();
                break;
            }
        }
    }
}
