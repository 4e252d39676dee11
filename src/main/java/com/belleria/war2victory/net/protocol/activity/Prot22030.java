/*
 * Sends a spin request with the roll count and decodes the result: remaining keys, the ids of the
 * targets hit, and the rewards granted. Call setArg before getCommand, because the command writes
 * rollCount as a single byte.
 */
package com.belleria.war2victory.net.protocol.activity;

import core.app.game.ui.activity.reward.ActivityReward;
import core.app.game.net.base.BaseProtocol;
import core.app.game.io.stream.ProtStream;

import java.util.ArrayList;

/**
 * @ClassName: 个人转盘请求
 */

public class Prot22030 extends BaseProtocol {
    public static final int PROT_ID = 22030;
    // 抽取次数
    public byte rollCount;

    public int remainKey;

    public byte targetCount;

    public int[] targetId;

    public byte rewardCount;

    public ArrayList<ActivityReward> rewards;

    public Prot22030() {
        protID = PROT_ID;
    }

    @Override
    public ProtStream getCommand() {
        ProtStream stream = new ProtStream();
        stream.writeByte(rollCount);
        return stream;
    }

    @Override
    public void doProtocol(ProtStream data) {
        remainKey = data.readInt();
        targetCount = data.readByte();

        // A new array is built for each reply, sized from the count just read.
        targetId = new int[targetCount];
        for (int i = 0; i < targetCount; i++) {
            targetId[i] = data.readInt();
        }

        rewardCount = data.readByte();
        if (rewards == null) {
            rewards = new ArrayList<>();
        }

        rewards.clear();
        for (int i = 0; i < rewardCount; i++) {
            ActivityReward reward = new ActivityReward();
            reward.name = data.readString();
            reward.des = data.readString();
            reward.iconId = data.readInt();
            reward.count = data.readInt();

            // Fields that the stream does not carry get fixed values; iconName is the icon id as
            // text, so an iconId of 1203 gives "1203".
            reward.iconType = 4;
            reward.selected = false;
            reward.iconName = String.valueOf(reward.iconId);
            rewards.add(reward);
        }

    }

    public void setArg(byte count) {
        rollCount = count;
    }
}
