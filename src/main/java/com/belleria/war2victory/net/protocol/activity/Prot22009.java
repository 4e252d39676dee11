/*
 * Reads a count and then that many ints into a fresh ids array. An idCount of 0 gives an empty
 * array, and a response with another stateCode leaves ids as it was.
 */
package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

public class Prot22009 extends BaseProtocol {

    /** 协议ID. */
    public static final int PROT_ID = 22009;

    /** id个数 */
    public int idCount;

    public int[] ids;

    public Prot22009() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        if (stateCode == 1) {
            idCount = buffer.readInt();
            ids = new int[idCount];
            for (int i = 0; i < idCount; i++) {
                ids[i] = buffer.readInt();
            }

        }
    }
}
