/*
 * Sends the index of the day to claim as a single byte; the response body is not read, so nothing
 * is stored from it.
 */
package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

/**
 * 七日登陆领奖信息
 *
 */
public class Prot22011 extends BaseProtocol {
    public static final int PROT_ID = 22011;

    /** 对应的天数索引. */
    public byte dayIndex;

    public Prot22011() {
        protID = PROT_ID;
    }

    @Override
    public ProtocolBuffer getCommand() {
        ProtocolBuffer pb = new ProtocolBuffer();
        // dayIndex must be set through setArgs before the command is built.
        pb.writeByte(dayIndex);
        return pb;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {}

    /**
     * Sets the args.
     */
    public void setArgs(byte dayIndex) {
        this.dayIndex = dayIndex;
    }
}
