package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

public class Prot22006 extends BaseProtocol {
    /** The Constant PROT_ID. */
    public static final int PROT_ID = 22006;

    /**
     * The Constant SHOW_TYPE_NONE. 不显示
     */
    public static final int SHOW_TYPE_NONE = 0;
    /**
     * The Constant SHOW_TYPE_LIST. 新手大礼
     */
    public static final int SHOW_TYPE_LIST = 1;
    /**
     * The Constant SHOW_TYPE_DETAIL. 特惠礼包
     */
    public static final int SHOW_TYPE_DETAIL = 2;

    /** The showType. */
    public byte showType;

    /** The newbie actitities ID. */
    public int activitiesID;

    /** The newbie actitities name. */
    public String activitiesName;

    /**
     * Instantiates a new prot22006.
     */
    public Prot22006() {
        protID = PROT_ID;
        // showType is NONE until a successful response arrives.
        showType = SHOW_TYPE_NONE;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        if (stateCode == 1) {
            showType = buffer.readByte();
            // Only the detail type carries an id and name. For NONE or LIST, activitiesID and
            // activitiesName keep their previous values.
            if (showType == SHOW_TYPE_DETAIL) {
                activitiesID = buffer.readInt();
                activitiesName = buffer.readString();
            }
        }
    }
}
