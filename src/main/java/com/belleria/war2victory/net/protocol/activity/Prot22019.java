/*
 * Only doProtocol is overridden here; it fills public fields with optional pending items, an
 * invite code with its condition and counts, and a list of InviteBean entries. The pending items
 * are present only when used is 0. The invite entries are then sorted by state, so their order can
 * differ from the arrival order.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.m.b.a_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 打开我的邀请码面板
 */
public class Prot22019 extends c_2 {
    public final static int PROT_ID = 22019;

    public byte used;
    public byte willGetCount;
    public ArrayList<LoginActitvityItem> willGet = new ArrayList<>();

    public String code;
    public String condition;
    public int invited;
    public int maxInvite;

    public int rewardsCount;
    public ArrayList<InviteBean> inviteRewards = new ArrayList<>();

    public Prot22019() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {

        used = dis.a();
        // When used is nonzero, willGetCount and willGet keep whatever the previous call left in
        // them, because they are cleared only inside this branch.
        if (used == 0) {
            willGetCount = dis.a();
            willGet.clear();
            for (int i = 0; i < willGetCount; i++) {
                LoginActitvityItem item = new LoginActitvityItem();
                item.init22012Item(dis);
                willGet.add(item);
            }
        }

        code = dis.f();
        condition = dis.f();
        invited = dis.c();
        maxInvite = dis.c();

        rewardsCount = dis.c();
        // Cleared before refilling so that repeated calls do not append to old entries.
        inviteRewards.clear();
        for (int i = 0; i < rewardsCount; i++) {
            InviteBean item = new InviteBean();
            item.lnadmarkId = dis.c();
            item.state = dis.a();
            item.title = dis.f();

            item.count = dis.a();
            item.rewards = new ArrayList<>();
            for (int j = 0; j < item.count; j++) {
                LoginActitvityItem rewardItem = new LoginActitvityItem();
                rewardItem.init22012Item(dis);

                item.rewards.add(rewardItem);
            }
            // The bean is added before progress and limit are set; because the same object is
            // filled afterwards, the list still sees those values.
            inviteRewards.add(item);

            item.progress = dis.d();
            item.limit = dis.d();
        }
        Collections.sort(inviteRewards, new ItemComarator());
    }

    /**
     * Sort key: state 1 maps to 2, and any other state maps to its absolute value. Example: states
     * 1, 0, -1, 2 give keys 2, 0, 1, 2, so the order becomes 0, -1, then 1 and 2 in arrival order.
     */
    public class ItemComarator implements Comparator<InviteBean> {
        @Override
        public int compare(InviteBean o1, InviteBean o2) {
            int o1Key;
            int o2Key;
            if (o1.state == 1) {
                o1Key = o1.state + 1;
            } else {
                o1Key = Math.abs(o1.state);
            }
            if (o2.state == 1) {
                o2Key = o2.state + 1;
            } else {
                o2Key = Math.abs(o2.state);
            }
            return o1Key - o2Key;
        }
    }

}
