/*
 * Requests one activity by activityId and parses the reply into rank bands, each with its reward
 * items, plus a ranked player list. The result is cached in activitys under the activity id read
 * at the end. Band boundaries are derived while parsing, with each band starting one past the
 * previous band's end. The player list is only read when at least one band exists, and while
 * reading it the player matching a_2.r sets myRank. getActivityBean returns the cached object or
 * an empty placeholder.
 */
package com.belleria.war2victory.net.protocol.activity;

import d.h.c.g.a.c_2;
import d.h.c.m.b.a_2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 冲击排行榜活动
 */
public class Prot22016 extends c_2 {
    public final static int PROT_ID = 22016;
    public int activityId;
    public HashMap<Integer, ActivityProt22016> activitys = new HashMap<>();

    @Override
    public a_2 getCommand() {
        a_2 cmd = new a_2();
        cmd.c(activityId);
        return cmd;
    }

    public Prot22016() {
        protID = PROT_ID;
    }

    @Override
    public void doProtocol(a_2 dis) {
        ActivityProt22016 activityProt = new ActivityProt22016();

        activityProt.htmlData = dis.f();
        activityProt.countRewardLevel = dis.a();
        // fromRank carries the start of the next band, and the first band begins at 1. Example:
        // ends of 3 and 10 give bands 1 to 3 and 4 to 10.
        byte fromRank = 1;
        byte toRank = 0;
        for (int i = 0; i < activityProt.countRewardLevel; i++) {
            Prot22016RewardSet level = new Prot22016RewardSet();
            level.rankFrom = fromRank;
            level.rankTo = dis.a();
            toRank = level.rankTo;
            // Byte arithmetic: an end of 127 wraps the next start to -128.
            fromRank = (byte) (toRank + 1);
            level.rewardSetCount = dis.a();
            level.rewards = new ArrayList<>();
            for (int j = 0; j < level.rewardSetCount; j++) {
                Prot22016RewardSet.RewardItem item = level.new RewardItem();
                item.name = dis.f();
                item.des = dis.f();
                item.iconId = dis.c();
                item.count = dis.c();
                level.rewards.add(item);
            }

            activityProt.list.add(level);
        }

        // With zero bands nothing about players is taken from dis, so playerCount stays 0, myRank
        // stays 0 rather than -1, and the trailing activity id follows the bands directly.
        if(activityProt.countRewardLevel > 0) {
            // -1 means no entry matched; it is overwritten below if the player appears in the
            // list.
            activityProt.myRank = -1;

            activityProt.playerCount = dis.e();
            for (int i = 0; i < activityProt.playerCount; i++) {
                PlayerItem player = new PlayerItem();
                player.playerId = dis.d();
                player.name = dis.f();
                player.avatar = dis.c();
                player.leagueName = dis.f();
                player.leagueIconType = dis.a();
                player.leagueIcon = dis.c();
                player.rank = dis.c();

                // Positions are 1-based by list order, and the matched player's position becomes
                // myRank. If the id occurs twice, the later position wins.
                if (d.h.c.g.a.a_2.r == player.playerId) {
                    activityProt.myRank = i + 1;
                }

                player.count = dis.d();
                // ranking is the list position, separate from the rank value read just above.
                player.ranking = i + 1;
                activityProt.players.add(player);
            }
        }

        activityProt.activityId = dis.c();
        if (activitys.containsKey(activityProt.activityId)) {
            activitys.remove(activityProt.activityId);
        }
        activitys.put(activityProt.activityId, activityProt);
    }

    public void setArgs(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Unknown ids yield a new placeholder with myRank 0 and empty lists; it is not cached.
     */
    public ActivityProt22016 getActivityBean(int activityId) {
        if (activitys.containsKey(activityId)) {
            return activitys.get(activityId);

        } else {
            ActivityProt22016 activity = new ActivityProt22016();
            activity.activityId = 0;
            activity.countRewardLevel = 0;
            activity.htmlData = "";
            activity.myRank = 0;
            activity.playerCount = 0;
            return activity;
        }
    }

    public class ActivityProt22016 {
        public int activityId;
        public String htmlData;
        public byte countRewardLevel;
        public ArrayList<Prot22016RewardSet> list = new ArrayList<>();

        public int myRank;
        public short playerCount;
        public ArrayList<PlayerItem> players = new ArrayList<>();
    }

    public class Prot22016RewardSet {
        public byte rankFrom;
        public byte rankTo;
        public byte rewardSetCount;
        public ArrayList<RewardItem> rewards;

        public class RewardItem {
            public String name;
            public String des;
            public int iconId;
            public int count;
        }
    }

    public class PlayerItem {
        public long playerId;
        public String name;
        public int avatar;
        public String leagueName;
        public byte leagueIconType;
        public int leagueIcon;
        public int rank;
        public long count;
        public int ranking;
    }

}
