package com.belleria.war2victory.net.protocol.activity;

import base.game.client.net.buffer.ProtocolBuffer;

/**
 * One login reward slot, filled from either the 22003 or the 22004 layout.
 */
public class LoginRewardItem {
    /** The position. */
    public int position;
    /** The level. */
    public int level;
    /** The open type. */
    public byte openType;
    /** The reward type. */
    public int rewardType;
    /** The icon ID. */
    public String iconID;
    /** name */
    public String name;
    /** the count. */
    public int cnt;

    /**
     * Reads the item of protocol 22003.
     */
    public void init22003(ProtocolBuffer buffer) {
        position = buffer.readInt();
        openType = buffer.readByte();
        level = buffer.readInt();
        rewardType = buffer.readInt();
        iconID = buffer.readString();
        name = buffer.readString();
        cnt = buffer.readInt();
    }

    /**
     * Reads the item of protocol 22004.
     */
    public void init22004(ProtocolBuffer buffer) {
        position = buffer.readInt();
        level = buffer.readInt();
        rewardType = buffer.readInt();
        iconID = buffer.readString();
        name = buffer.readString();
        cnt = buffer.readInt();
    }
}
