/*
 * Fetches one player's profile under message type 2102 and stores it in playerInfo as a GridItem.
 * setTarget sets targetId and encodedName, which describe joins after the type; until setTarget is
 * called, encodedName is null.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.GridItem;

import java.net.URLEncoder;

public final class PlayerInfoPacket extends NetRequest {
    public long targetId;
    public String encodedName;
    public GridItem playerInfo;

    public PlayerInfoPacket() {
        this.playerInfo = new GridItem();
        this.messageType = 2102;
    }

    @Override
    public final String describe() {
        return messageType + "," + targetId + "," + encodedName;
    }

    public final void setTarget(long id, String targetName) {
        this.targetId = id;
        // URLEncoder.encode without a charset uses the platform default encoding. For example, a
        // space becomes a plus sign and a comma becomes %2C, so the name cannot add fields to the
        // comma-separated describe string.
        this.encodedName = URLEncoder.encode(targetName);
    }

    @Override
    public final void parseResponse(PropertyTable response, int status) {
        if(status == 1) {
            byte[] data = response.getByteArray("data");
            ByteReader reader = new ByteReader(data);
            // The profile is built in a new GridItem and assigned only at the end, so playerInfo
            // keeps its old value until the whole record has been read.
            GridItem item = new GridItem();
            item.headId = reader.readInt();
            item.name = reader.readString();
            item.allianceName = reader.readString();
            item.vipLevel = reader.readByte();
            item.level = reader.readInt();
            item.power = reader.readLong();
            item.officeType = reader.readByte();
            item.ranking = reader.readInt();
            item.campType = reader.readByte();
            item.country = reader.readByte();
            item.posX = reader.readInt();
            item.posY = reader.readInt();
            item.playerId = reader.readLong();
            item.signature = reader.readString();
            item.statusType = reader.readByte();
            // the status type decides which end time follows
            if(item.statusType == 1) {
                item.protectEndTime = reader.readLong();
            } else if(item.statusType == 2) {
                item.cooldownEndTime = reader.readLong();
            }

            item.remark = reader.readString();
            this.playerInfo = item;
        }
    }
}
