/*
 * Builds a request carrying activityId and parses a reply into an ActivityProt22014 of exchange
 * options, each listing its input items and one output item. The parsed object is cached in
 * activitys, keyed by the id read last, and a later parse for the same id replaces the earlier
 * entry. Callers set the id through setArgs before getCommand, and after doProtocol they look
 * results up with getActivityBean, which falls back to an empty object for unknown ids.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.m.b.a_2;

import java.util.ArrayList;
import java.util.HashMap;

public class Prot22014 extends c_2 {
    public final static int PROT_ID = 22014;
    public int activityId;
    /**
     * Cache of parsed objects; keys come from the id read at the end of each doProtocol call, not
     * from activityId.
     */
    public HashMap<Integer, ActivityProt22014> activitys = new HashMap<>();

    @Override
    public a_2 getCommand() {
        a_2 cmd = new a_2();
        cmd.c(activityId);
        return cmd;
    }

    public Prot22014() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {

        ActivityProt22014 activityProt = new ActivityProt22014();
        activityProt.htmlData = dis.f();
        // selCount drives the loop below, so a count of zero leaves beans empty; being a byte, a
        // negative value also yields no entries.
        activityProt.selCount = dis.a();
        for (int i = 0; i < activityProt.selCount; i++) {
            Prot22014Bean bean = new Prot22014Bean();
            bean.exchangeId = dis.c();
            bean.inputCount = dis.a();
            bean.list = new ArrayList<>();
            for (int j = 0; j < bean.inputCount; j++) {
                InputCimelia input = new InputCimelia();
                input.id = dis.c();
                input.name = dis.f();
                input.des = dis.f();
                input.icon = dis.c();
                input.count = dis.c();
                input.functionType = dis.a();
                // haveCount is only taken for function types 7 and 9; for any other type nothing
                // extra is read from dis and haveCount stays 0.
                if (input.functionType == 7 ||
                        input.functionType == 9) {
                    input.haveCount = dis.c();
                }
                bean.list.add(input);
            }

            bean.cimeliaId = dis.c();
            bean.name = dis.f();
            bean.des = dis.f();
            bean.iconId = dis.c();
            bean.count = dis.c();
            bean.limitCount = dis.c();
            bean.exchangedCount = dis.c();

            activityProt.beans.add(bean);
        }

        // The id comes after all entries, so the map key is only known once the whole body has
        // been consumed.
        activityProt.id = dis.c();
        // Removing first has the same effect as put alone: the new object replaces any earlier one
        // for this id.
        if (activitys.containsKey(activityProt.id)) {
            activitys.remove(activityProt.id);
        }
        activitys.put(activityProt.id, activityProt);
    }

    public void setArgs(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Returns the cached object or, for an unknown id, a fresh placeholder with id 0, empty
     * htmlData and no beans; the placeholder is not stored in activitys.
     */
    public ActivityProt22014 getActivityBean(int activityId) {
        if (activitys.containsKey(activityId)) {
            return activitys.get(activityId);
        } else {
            ActivityProt22014 activity = new ActivityProt22014();
            activity.id = 0;
            activity.htmlData = "";
            activity.selCount = 0;
            return activity;
        }
    }

    public class ActivityProt22014 {
        public int id;
        public String htmlData;
        public byte selCount;
        public ArrayList<Prot22014Bean> beans = new ArrayList<>();
    }

    public class Prot22014Bean {
        public int exchangeId;
        public byte inputCount;
        public ArrayList<InputCimelia> list;

        public int cimeliaId;
        public String name;
        public String des;
        public int iconId;
        public int count;
        public int limitCount;
        public int exchangedCount;
    }

    public class InputCimelia {
        public int id;
        public String name;
        public String des;
        public int icon;
        public int count;
        public byte functionType;
        public int haveCount;
    }

}
