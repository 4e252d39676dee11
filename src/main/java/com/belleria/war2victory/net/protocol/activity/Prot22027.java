/*
 * Requests one activity by movementId and parses the reply into target levels, each holding a
 * title, reward items as h_2 objects and current and target counts. The result is cached in
 * activitys under the activity id read last. The layout matches Prot22017 without the
 * rewardCollected value and without the sort, so levels stay in arrival order. setArgs fills
 * movementId, since this class has no field named activityId.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.g.a.h_2;
import d.h.c.m.b.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class Prot22027 extends c_2 {
    public final static int PROT_ID = 22027;
    public int movementId;
    public HashMap<Integer, ActivityProt22027> activitys = new HashMap<>();

    @Override
    public a_2 getCommand() {
        a_2 cmd = new a_2();
        cmd.c(movementId);
        return cmd;
    }

    public Prot22027() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {
        ActivityProt22027 activityProt = new ActivityProt22027();

        activityProt.htmlData = dis.f();
        activityProt.countTargetLevel = dis.a();
        for (int i = 0; i < activityProt.countTargetLevel; i++) {
            Prot22027Bean targetLevel = new Prot22027Bean();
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

            // curCount and targetCount follow the item list, and unlike Prot22017 no further value
            // is taken for each level.
            targetLevel.curCount = dis.d();
            targetLevel.targetCount = dis.d();

            activityProt.beans.add(targetLevel);
        }

        activityProt.activityId = dis.c();
        // A newer parse for the same id replaces the cached one.
        if (activitys.containsKey(activityProt.activityId)) {
            activitys.remove(activityProt.activityId);
        }
        activitys.put(activityProt.activityId, activityProt);
    }

    /**
     * Unknown ids get a fresh placeholder with id 0 and no levels, which is not stored in
     * activitys.
     */
    public ActivityProt22027 getActivityBean(int activityId) {
        if (activitys.containsKey(activityId)) {
            return activitys.get(activityId);

        } else {
            ActivityProt22027 activity = new ActivityProt22027();
            activity.activityId = 0;
            activity.countTargetLevel = 0;
            activity.htmlData = "";
            return activity;
        }
    }

    public void setArgs(int activityId) {
        this.movementId = activityId;
    }

    public class ActivityProt22027 {
        public int activityId;
        public String htmlData;

        public byte countTargetLevel;
        public ArrayList<Prot22027Bean> beans = new ArrayList<>();
    }

    public class Prot22027Bean {
        public int id;
        public String title;
        public byte rewaridSetCount;
        public ArrayList<h_2> items;
        public long curCount;
        public long targetCount;
    }
}
