/*
 * Decodes a personal wheel status reply into public fields that each call overwrites: the key
 * item's id, name, cost, stock and price, the reward cards, the roll counters, the last reward id
 * and a time value. Fields are read strictly in stream order and logged under the "Prot" tag, so
 * any change to the wire layout needs the same change here.
 */
package com.belleria.war2victory.net.protocol.activity;

import android.util.Log;

import core.app.game.ui.activity.reward.ActivityReward;
import core.app.game.net.base.BaseProtocol;
import core.app.game.io.stream.ProtStream;

import java.util.ArrayList;

/**
 * @ClassName: 个人转盘信息
 */

public class Prot22029 extends BaseProtocol {
    public static final int PROT_ID = 22029;
    // 转盘说明
    public String des;
    // 模式
    public byte mode;
    // 抽奖钥匙道具的id
    public int keyId;
    // 钥匙名称。
    public String keyName;
    // 用一次钥匙要消耗的个数
    public int keyCost;
    // 道具的背包里还有的数量
    public int keyRemain;
    // 钥匙的出售价格
    public int keyPrice;
    //奖励卡牌数
    public byte cardCount;
    //奖励卡牌
    public ArrayList<ActivityReward> rewardList;

    //本轮已抽取次数
    public byte rolledCount;
    //剩余数量
    public byte remainCount;
    //最后一次抽奖的奖励
    public int lastRewardId;
    //距离上次时间
    public long time;


    public Prot22029() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtStream data) {
        des = data.readString();
        Log.d("Prot", "22029 des " + des);
        mode = data.readByte();
        Log.d("Prot", "22029 mode " + mode);
        keyId = data.readInt();
        Log.d("Prot", "22029 keyId " + keyId);
        keyName = data.readString();
        Log.d("Prot", "22029 keyName " + keyName);
        keyCost = data.readInt();
        Log.d("Prot", "22029 keyCost " + keyCost);
        keyRemain = data.readInt();
        Log.d("Prot", "22029 keyRemain " + keyRemain);
        keyPrice = data.readInt();
        Log.d("Prot", "22029 keyPrice " + keyPrice);

        cardCount = data.readByte();
        Log.d("Prot", "22029 cardCount " + cardCount);

        // The list is created once and then cleared on every reply, so a caller holding it sees it
        // refilled in place, not replaced.
        if (rewardList == null) {
            rewardList = new ArrayList<>();
        }
        rewardList.clear();
        // A cardCount of zero or less leaves the list empty; each card reads id, name,
        // description, icon, count and type in that order.
        for (int i = 0; i < cardCount; i++) {
            ActivityReward info = new ActivityReward();
            info.rewardId = data.readInt();
            info.name = data.readString();
            info.des = data.readString();
            info.iconId = data.readInt();
            info.count = data.readInt();
            info.type = data.readByte();
            rewardList.add(info);
        }

        rolledCount = data.readByte();
        Log.d("Prot", "22029 rolledCount " + rolledCount);
        remainCount = data.readByte();
        Log.d("Prot", "22029 remainCount " + remainCount);
        lastRewardId = data.readInt();
        Log.d("Prot", "22029 lastRewardId " + lastRewardId);

        // Stored as read, with no unit conversion.
        time = data.readLong();
        Log.d("Prot", "22029 time " + time);
    }
}
