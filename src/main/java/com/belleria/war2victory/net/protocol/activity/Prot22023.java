/*
 * Parses one reply into invite panel state: htmlData, used, the player's own code, condition and
 * counts, then a list of InviteBean entries. The entries are split by subtype into inviteRewards
 * and returnRewards. Both lists are cleared first, then refilled, counted and sorted with the same
 * state-based key as the comparator in Prot22019.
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
public class Prot22023 extends c_2 {
    public final static int PROT_ID = 22023;

    public String htmlData;
    public byte used;
    public String myCode;
    public String condition;
    public int invited;
    public int maxInvite;

    public ArrayList<InviteBean> inviteRewards = new ArrayList<>();
    public ArrayList<InviteBean> returnRewards = new ArrayList<>();

    public int inviteRewardsCount;
    public int returnRewardsCount;

    public int rewardsSize;

    public Prot22023() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {

        htmlData = dis.f();
        used = dis.a();
        myCode = dis.f();
        condition = dis.f();
        invited = dis.c();
        maxInvite = dis.c();

        rewardsSize = dis.c();
        inviteRewards.clear();
        returnRewards.clear();
        for (int i = 0; i < rewardsSize; i++) {
            InviteBean item = new InviteBean();
            item.lnadmarkId = dis.c();
            item.subtype = dis.a();
            item.state = dis.a();
            item.title = dis.f();

            // Unlike Prot22019, progress and limit are read here before the reward count and
            // items, so the read order differs between the two classes.
            item.progress = dis.d();
            item.limit = dis.d();


            item.count = dis.a();
            item.rewards = new ArrayList<>();
            for (int j = 0; j < item.count; j++) {
                LoginActitvityItem rewardItem = new LoginActitvityItem();
                rewardItem.init22012Item(dis);

                item.rewards.add(rewardItem);
            }

            // Entries with a subtype other than 0 or 1 are consumed from dis but kept in neither
            // list.
            if (item.subtype == 0) {
                inviteRewards.add(item);
            } else if (item.subtype == 1) {
                returnRewards.add(item);
            }
        }

        // The counts come from the list sizes, not from rewardsSize, so they leave out dropped
        // subtypes. Example: subtypes 0, 1, 2 give 1 and 1 out of 3.
        inviteRewardsCount = inviteRewards.size();
        returnRewardsCount = returnRewards.size();

        Collections.sort(inviteRewards, new ItemComarator());
        Collections.sort(returnRewards, new ItemComarator());
    }

    /**
     * Keys: state 1 becomes 2, other states become their absolute value; lower keys sort first,
     * and ties keep arrival order.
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
