/*
 * Sends the index of the history day to claim as a single byte; nothing in the response is read.
 */
package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

/**
 * 七日登陆历史领奖
 *
 */
public class Prot22013 extends BaseProtocol {
    public static final int PROT_ID = 22013;

    /** 对应的天数索引. */
    public byte dayIndex;

    public Prot22013() {
        protID = PROT_ID;
    }

    @Override
    public ProtocolBuffer getCommand() {
        ProtocolBuffer pb = new ProtocolBuffer();
        // dayIndex comes from setArgs, so call it before building the command; as a byte, the
        // index must fall within -128 to 127.
        pb.writeByte(dayIndex);
        return pb;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {}

    /**
     * Sets the args.
     * @param dayIndex the new args
     */
    public void setArgs(byte dayIndex) {
        this.dayIndex = dayIndex;
    }

}
