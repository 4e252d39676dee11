/*
 * Requests the reward items for the id set through setArgs. On success it reads a counted list of
 * ActivityItemData, each with id, name, icon and count.
 */
package com.belleria.war2victory.net.protocol.activity;

import base.game.client.ui.view.reward.ActivityItemData;
import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

import java.util.ArrayList;

/**
 * 操作奖励物品
 * 
 */
public class Prot22008 extends BaseProtocol {

    /** 协议ID. */
    public static final int PROT_ID = 22008;

    /** items个数 */
    public int itemCount;

    /** 奖品列表. */
    public ArrayList<ActivityItemData> itemList;

    // 操作参数
    /** 操作 */
    public int id;

    /**
     * Gets the command.
     * 
     * @return the command
     */
    @Override
    public ProtocolBuffer getCommand() {
        ProtocolBuffer buffer = new ProtocolBuffer();
        // The id is the only payload, so setArgs must run before the command is built.
        buffer.writeInt(id);
        return buffer;
    }

    /**
     * 构造方法.
     * 
     */
    public Prot22008() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        if (stateCode == 1) {
            itemCount = buffer.readInt();

            // A fresh list is built for each response, so a list handed out earlier is left
            // unchanged; an itemCount of 0 gives an empty list.
            itemList = new ArrayList<ActivityItemData>();

            for (int i = 0; i < itemCount; i++) {
                ActivityItemData item = new ActivityItemData();
                item.id = buffer.readInt();
                item.name = buffer.readString();
                item.icon = buffer.readString();
                item.count = buffer.readInt();
                // Every item starts unselected, whatever was chosen before.
                item.selected = false;
                itemList.add(item);
            }
        }
    }

    /**
     * Sets the args.
     * 
     * @param id
     *            参数变化id
     */
    public void setArgs(int id) {
        this.id = id;
    }
}
