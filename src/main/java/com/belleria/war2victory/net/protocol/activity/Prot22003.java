/*
 * Parses the login-reward state: three counters, then a counted list of LoginRewardItem entries,
 * each read with init22003, only when stateCode is 1.
 */
package com.belleria.war2victory.net.protocol.activity;

import base.game.client.data.protocol.BaseProtocol;
import base.game.client.net.buffer.ProtocolBuffer;

import java.util.ArrayList;
import java.util.List;

/**
 * 登陆奖励
 *
 */
public class Prot22003 extends BaseProtocol {
    public static final int PROT_ID = 22003;

    public int loginDayCount;
    public int canOpenedAmount;
    public int canOpenedCount;
    public List<LoginRewardItem> rewardList;

    public Prot22003() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(ProtocolBuffer buffer) {
        if (stateCode == 1) {
            loginDayCount = buffer.readInt();
            canOpenedAmount = buffer.readInt();
            canOpenedCount = buffer.readInt();
            int listCount = buffer.readInt();
            // The list is created on the first response with listCount capacity and cleared on
            // later ones, so a held reference sees the list refilled in place.
            if (rewardList == null) {
                rewardList = new ArrayList<LoginRewardItem>(listCount);
            } else {
                rewardList.clear();
            }
            for (int i = 0; i < listCount; i++) {
                LoginRewardItem entity = new LoginRewardItem();
                entity.init22003(buffer);
                rewardList.add(entity);
            }
        }
    }
}
