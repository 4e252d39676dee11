/*
 * Reads one activity task record and its reward list. The caller must position the buffer at the
 * record, and on return the buffer sits just past it.
 */
package com.belleria.war2victory.net.protocol.activity;

import base.game.client.net.buffer.ProtocolBuffer;

import java.util.ArrayList;

public class Prot22007ActivitiesItem {
    public int id;
    public String name;
    public int currValue;
    public int maxValue;
    public byte status;
    public int boxCount;
    public ArrayList<Prot22007ActivitiesRewardBean> giftList;

    /**
     * Reads the item and its rewards from the buffer.
     *
     * @param buffer the buffer
     */
    public void doProtocol(ProtocolBuffer buffer) {
        id = buffer.readInt();
        name = buffer.readString();
        currValue = buffer.readInt();
        maxValue = buffer.readInt();
        status = buffer.readByte();
        boxCount = buffer.readInt();
        // giftList is replaced on every call, so reusing an item never mixes in rewards from an
        // earlier read.
        giftList = new ArrayList<Prot22007ActivitiesRewardBean>();
        for (int i = 0; i < boxCount; i++) {
            Prot22007ActivitiesRewardBean bean = new Prot22007ActivitiesRewardBean();
            bean.rewardType = buffer.readInt();
            bean.rewardImage = buffer.readString();
            bean.rewardName = buffer.readString();
            bean.rewardCnt = buffer.readInt();
            //装备类型
            if (bean.rewardType == 8) {
                bean.level = buffer.readByte();
                bean.equipmentDesc = buffer.readString();
            }
            //将领
            if (bean.rewardType == 9) {
                bean.color = buffer.readByte();
            }
            bean.rewardDes = buffer.readString();
            giftList.add(bean);
        }
    }
}
