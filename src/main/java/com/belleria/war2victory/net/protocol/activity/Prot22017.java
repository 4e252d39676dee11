/*
 * Requests one activity by activityId and parses the reply into target levels. Each level has a
 * title, reward items stored as h_2 objects, current and target counts and a rewardCollected
 * value. After parsing, the levels are sorted by rewardCollected and the result is cached in
 * activitys under the activity id read last, replacing any earlier entry. getActivityBean returns
 * the cached object or an empty placeholder that is not stored.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.g.a.h_2;
import d.h.c.m.b.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class Prot22017 extends c_2 {
    public final static int PROT_ID = 22017;
    public int activityId;
    public HashMap<Integer, ActivityProt22017> activitys = new HashMap<>();

    @Override
    public a_2 getCommand() {
        a_2 cmd = new a_2();
        cmd.c(activityId);
        return cmd;
    }

    public Prot22017() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {
        ActivityProt22017 activityProt = new ActivityProt22017();

        activityProt.htmlData = dis.f();
        activityProt.countTargetLevel = dis.a();
        for (int i = 0; i < activityProt.countTargetLevel; i++) {
            Prot22017Bean targetLevel = new Prot22017Bean();
            targetLevel.id = dis.c();
            targetLevel.title = dis.f();
            targetLevel.rewaridSetCount = dis.a();
            targetLevel.items = new ArrayList<>();
            for (int j = 0; j < targetLevel.rewaridSetCount; j++) {
                h_2 item = new h_2();
                item.a = (dis.f());
                item.b = (dis.f());
                item.c = (dis.c());
                item.d = (dis.c());
                targetLevel.items.add(item);
            }

            // curCount and targetCount come after the item list, so they are read only after all
            // rewaridSetCount items.
            targetLevel.curCount = dis.d();
            targetLevel.targetCount = dis.d();
            targetLevel.rewardCollected = dis.a();

            activityProt.beans.add(targetLevel);
        }
        activityProt.activityId = dis.c();

        // Sorts ascending by rewardCollected, so lower values come first; Collections.sort is
        // stable, so levels with equal values keep their arrival order. Example: values 1, 0, 1
        // become 0, 1, 1.
        Collections.sort(activityProt.beans, new ItemComarator());
        if (activitys.containsKey(activityProt.activityId)) {
            activitys.remove(activityProt.activityId);
        }
        activitys.put(activityProt.activityId, activityProt);
    }

    public void setArgs(int activityId) {
        this.activityId = activityId;
    }

    public ActivityProt22017 getActivityBean(int activityId) {
        if (activitys.containsKey(activityId)) {
            return activitys.get(activityId);

        } else {
            ActivityProt22017 activity = new ActivityProt22017();
            activity.activityId = 0;
            activity.countTargetLevel = 0;
            activity.htmlData = "";
            return activity;
        }
    }

    public class ActivityProt22017 {
        public int activityId;
        public String htmlData;

        public byte countTargetLevel;
        public ArrayList<Prot22017Bean> beans = new ArrayList<>();
    }

    public class Prot22017Bean {
        public int id;
        public String title;

        public byte rewaridSetCount;
        public ArrayList<h_2> items;
        public long curCount;
        public long targetCount;
        public byte rewardCollected;
    }

    /**
     * Compares only rewardCollected, and equal values return 0.
     */
    public class ItemComarator implements Comparator<Prot22017Bean> {
        @Override
        public int compare(Prot22017Bean o1, Prot22017Bean o2) {
            if (o1.rewardCollected > o2.rewardCollected) {
                return 1;
            } else if (o1.rewardCollected < o2.rewardCollected) {
                return -1;
            } else {
                return 0;
            }
        }
    }

}
