/*
 * Decodes the activity group list. For each group it adds the id and name to group and registers
 * an empty activity list under that id in activities. Both collections are cleared first, so each
 * reply replaces the previous one.
 */
package com.belleria.war2victory.net.protocol.activity;

import android.util.SparseArray;

import core.app.game.net.base.BaseProtocol;
import core.app.game.io.stream.ProtStream;

import java.util.ArrayList;

public class Prot22031 extends BaseProtocol {
    //22031活动列表返回
    public static final int PROT_ID = 22031;
    //大组数量
    public int groupCount;
    //大组数据
    public ArrayList<Prot22031Info> group;
    public SparseArray<ArrayList<ActivityInfo>> activities;
    public Prot22031() {
        protID = PROT_ID;
        activities = new SparseArray<>();
    }

    @Override
    public void doProtocol(ProtStream data) {
        activities.clear();
        //大组
        this.groupCount = data.readInt();
        if (group == null) {
            group = new ArrayList<Prot22031Info>();
        }
        group.clear();

        for(int i = 0; i < this.groupCount; ++i){
            Prot22031Info item = new Prot22031Info();
            item.groupId = data.readInt();
            item.name = data.readString();
            group.add(item);

            ArrayList arr = new ArrayList<ActivityInfo>();
            // If a groupId repeats, its new list replaces the earlier one in activities, while
            // group keeps both entries.
            activities.put(item.groupId, arr);
        }
    }



}
