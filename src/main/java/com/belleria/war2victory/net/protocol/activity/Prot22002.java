package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

import java.util.HashMap;

/**
 *
 * <p>
 * 瞭解活动的详细内容
 * </>
 */
public class Prot22002 extends BaseProtocol {

    /** The Constant PROT_ID. */
    public static final int PROT_ID = 22002;

    /**
     * Turn types of the operational activities.
     *
     */
    public interface ActivtyOperTurnType {
        /** The TURNTYP e_ day_ pay. */
        byte TURNTYPE_DAY_PAY = -23;
        byte TURNTYPE_DAY_CONSUMPTION = -24;
        byte TURNTYPE_TOTAL_PAY = -25;
        byte TURNTYPE_TOTAL_CONSUMPTION = -26;
        byte TURNTYPE_PAY = -22;
        byte TURNTYPE_SHOP = -21;
        byte TURNTYPE_MILITARYFORTRESS = -20;
    }

    /**
     * activity type
     *
     */
    public interface ActivityType {
        /**
         * the activiy type show text
         */
        int ACTIVITYTYPE_TEXT = 0;
        /**
         * the activity type gotoPage
         */
        int ACTIVITYTYPE_GOTO = 2;
    }

    /** The activitys. */
    public HashMap<Integer, AcitivtyBean> activitys = new HashMap<Integer, AcitivtyBean>();

    /** The activity id send. */
    public int activityIdSend;
    /** The turn type. */
    public byte turnType;

    /**
     * Gets the command.
     *
     * @return the command
     */
    @Override
    public ProtocolBuffer getCommand() {
        // The request carries only the activity id; turnType stays on the client.
        ProtocolBuffer buffer = new ProtocolBuffer();
        buffer.writeInt(activityIdSend);
        return buffer;
    }

    /**
     * Instantiates a new prot22002.
     */
    public Prot22002() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        if (stateCode == 1) {
            // Beans are stored in activitys keyed by id; a repeat id replaces the earlier bean.
            int id = buffer.readInt();
            AcitivtyBean bean = new AcitivtyBean();
            bean.activityId = id;

            bean.activityType = buffer.readInt();
            bean.activityDetail = buffer.readString();

            switch (bean.activityType) {
                case ActivityType.ACTIVITYTYPE_TEXT: {

                }
                break;
                // The response does not carry a turn type, so the value from setArgs is copied in.
                // setArgs must run before the request it belongs to.
                case ActivityType.ACTIVITYTYPE_GOTO: {
                    bean.turnType = turnType;
                }
                break;
            }

            if (activitys.containsKey(bean.activityId)) {
                activitys.remove(bean.activityId);
            }
            activitys.put(bean.activityId, bean);
        }
    }

    /**
     * Gets the activity bean.
     *
     * @param activityId
     *            the activity id
     * @return the activity bean
     */
    public AcitivtyBean getActivityBean(int activityId) {
        if (activitys.containsKey(activityId)) {
            return activitys.get(activityId);
        } else {
            AcitivtyBean acitivtyBean = new AcitivtyBean();
            acitivtyBean.activityId = 0;
            acitivtyBean.activityType = 0;
            acitivtyBean.activityDetail = "";
            return acitivtyBean;
        }

    }

    /**
     * Sets the args.
     *
     * @param activityIdSend
     *            the activity id send
     * @param turnType
     *            the turn type
     */
    public void setArgs(int activityIdSend, byte turnType) {
        this.activityIdSend = activityIdSend;
        this.turnType = turnType;
    }

    /**
     *
     * <p>带有ID,激活类型以及激活dettail数据的数据结构</>
     */
    public class AcitivtyBean {
        /** The activity id. */
        public int activityId;
        /** The activity type. */
        public int activityType;
        /** The activity detail. */
        public String activityDetail;
        /** The turn type. */
        public byte turnType;

    }
}
