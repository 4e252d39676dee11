/*
 * Sends the chosen reward position and, on success, reads one LoginRewardItem in the 22004 layout,
 * which has no open-type byte.
 */
package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

/**
 * 领取登陆奖励
 *
 */
public class Prot22004 extends BaseProtocol {
    public static final int PROT_ID = 22004;

    public int itemPos;
    public LoginRewardItem rewardItem;

    public Prot22004() {
        protID = PROT_ID;
    }

    @Override
    public ProtocolBuffer getCommand() {
        ProtocolBuffer pb = new ProtocolBuffer();
        // itemPos is the only field sent, so it must be set before the command is built.
        pb.writeInt(itemPos);
        return pb;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        if (stateCode == 1) {
            rewardItem = new LoginRewardItem();
            rewardItem.init22004(buffer);
        }
    }

}
