package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

import java.util.ArrayList;
import java.util.HashMap;

public class Prot22007 extends BaseProtocol {

    /** The Constant PROT_ID. */
    public static final int PROT_ID = 22007;

    /** The activitys. */
    public HashMap<Integer, ActivityProt22007> activitys = new HashMap<Integer, ActivityProt22007>();

    /** The id send. */
    public int activitiesID;

    /**
     * Gets the command.
     *
     * @return the command
     */
    @Override
    public ProtocolBuffer getCommand() {
        // The request is the activity id from setArgs.
        ProtocolBuffer buffer = new ProtocolBuffer();
        buffer.writeInt(activitiesID);
        return buffer;
    }

    /**
     * Instantiates a new prot22007.
     */
    public Prot22007() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        // The reply does not carry the id. The bean is stored under activitiesID, which must not
        // change between sending and receiving.
        if (stateCode == 1) {
            ActivityProt22007 bean = new ActivityProt22007();
            bean.activitiesID = activitiesID;
            bean.activityDesHtml = buffer.readString();
            bean.activityItemCount = buffer.readInt();
            bean.activityItemList = new ArrayList<Prot22007ActivitiesItem>();
            // The item count comes from the wire; a count of 0 leaves an empty list.
            for (int i = 0; i < bean.activityItemCount; i++) {
                Prot22007ActivitiesItem activitiesItem = new Prot22007ActivitiesItem();
                activitiesItem.doProtocol(buffer);
                bean.activityItemList.add(activitiesItem);
            }

            // A repeated id replaces the earlier bean.
            if (activitys.containsKey(activitiesID)) {
                activitys.remove(activitiesID);
            }
            activitys.put(activitiesID, bean);
        }
    }

    /**
     * Gets the activity bean.
     *
     * @param activitiesID
     *            the activity id
     * @return the activity bean
     */
    public ActivityProt22007 getActivityBean(int activitiesID) {
        if (activitys.containsKey(activitiesID)) {
            return activitys.get(activitiesID);
        } else {
            ActivityProt22007 acitivtyBean = new ActivityProt22007();
            acitivtyBean.activityDesHtml = "";
            acitivtyBean.activitiesID = 0;
            acitivtyBean.activityItemCount = 0;
            return acitivtyBean;
        }
    }

    /**
     * Sets the args.
     *
     * @param activitiesID
     *            the activity id send
     */
    public void setArgs(int activitiesID) {
        this.activitiesID = activitiesID;
    }

    /**
     *
     * <p>
     * 带有ID,激活类型以及激活dettail数据的数据结构.
     * </>
     */
    public class ActivityProt22007 {
        /** The activity id. */
        public int activitiesID;
        /** The activity item count. */
        public int activityItemCount;

        /** The activity detail. */
        public String activityDesHtml;
        /** The activity item list. */
        public ArrayList<Prot22007ActivitiesItem> activityItemList;
    }

}
