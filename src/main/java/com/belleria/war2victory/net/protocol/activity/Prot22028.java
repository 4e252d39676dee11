/*
 * Requests and decodes the ranking rewards for one activity. setArgs stores the activity id,
 * getCommand sends it as an int, and doProtocol decodes the reply into an ActivityProt22028 that
 * is cached in activitys under the id read from the stream. The reply carries a description, then
 * reward tiers with their items, then league entries only when a tier exists, and last the
 * activity id. getActivityBean reads from that cache.
 */
package com.belleria.war2victory.net.protocol.activity;

import android.util.Log;

import core.app.game.net.base.BaseProtocol;
import core.app.game.io.stream.ProtStream;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * @ClassName: 榜单信息返回 类说明
 */
public class Prot22028 extends BaseProtocol {
    /**
     * One reward tier covering a contiguous rank range; rankFrom is worked out while parsing
     * rather than read from the stream.
     */
    public class Prot22028RewardSet {
        public class RewardItem {
            public String name;
            public String des;
            public int iconId;
            public int count;

        }

        // 从第几名
        public byte rankFrom;
        // 到第几名
        public byte rankTo;

        // 奖励个数
        public byte rewardSetCount;
        public ArrayList<RewardItem> rewards;
    }

    public class ActivityProt22028 {
        public int activityId;

        // 描述信息
        public String htmlData;


        // 奖励档位数量
        public byte countRewardLevel;
        public ArrayList<Prot22028RewardSet> list = new ArrayList<Prot22028RewardSet>();

        // 排行榜条目的数量
        public short leagueCount;

        public ArrayList<LeagueItem> leagues = new ArrayList<>();

    }

    public class LeagueItem {
        public int leagueId;
        public String name;
        public byte leagueIconType;
        public int leagueIcon;
        public long count;
        public int rank;
        //排名
        public int ranking;
    }

    public static final int PROT_ID = 22028;
    public HashMap<Integer, ActivityProt22028> activitys = new HashMap<Integer, ActivityProt22028>();
    public int movementId;

    public Prot22028() {
        protID = PROT_ID;
    }

    @Override
    public ProtStream getCommand() {
        ProtStream stream = new ProtStream();
        stream.writeInt(movementId);

        Log.d("Prot", "doProtocol +++++++++++++++++++++++++++++++ " + protID);
        return stream;
    }

    @Override
    public void doProtocol(ProtStream data) {

        ActivityProt22028 activity = new ActivityProt22028();

        activity.htmlData = data.readString();

        activity.countRewardLevel = data.readByte();
        int i, j;

        // Tiers are contiguous: the first starts at rank 1 and each next one starts just after the
        // previous rankTo, so rankTo values 3 then 10 give tiers 1–3 and 4–10.
        byte from = 1;
        for (i = 0; i < activity.countRewardLevel; ++i) {
            Prot22028RewardSet item = new Prot22028RewardSet();
            item.rankFrom = from;
            item.rankTo = data.readByte();
            from = (byte) (item.rankTo + 1);

            item.rewardSetCount = data.readByte();
            item.rewards = new ArrayList<Prot22028RewardSet.RewardItem>();
            for (j = 0; j < item.rewardSetCount; ++j) {
                Prot22028RewardSet.RewardItem k = item.new RewardItem();
                k.name = data.readString();
                k.des = data.readString();
                k.iconId = data.readInt();
                k.count = data.readInt();
                item.rewards.add(k);
            }

            activity.list.add(item);
        }

        // The stream holds the league block only when there is at least one tier; reading the
        // short without this check would shift every later read, including activityId.
        if (activity.countRewardLevel > 0) {
            activity.leagueCount = data.readShort();
            // 遍历解析排行榜数据
            for (i = 0; i < activity.leagueCount; ++i) {
                LeagueItem l = new LeagueItem();
                l.leagueId = data.readInt();
                l.name = data.readString();
                l.leagueIconType = data.readByte();
                l.leagueIcon = data.readInt();
                l.count = data.readLong();
                // The position comes from the order in the stream, so the first entry gets 1.
                l.ranking = i + 1;
                activity.leagues.add(l);
            }
        }

        // The id is read last, so the activity can only be keyed once all its fields are parsed; a
        // later reply with the same id replaces the earlier entry.
        activity.activityId = data.readInt();

        if (activitys.containsKey(activity.activityId)) {
            activitys.remove(activity.activityId);
        }

        activitys.put(activity.activityId, activity);
    }


    /**
     * Never returns null: an unknown id yields a new blank activity with no tiers or leagues, and
     * that object is not added to activitys.
     */
    public ActivityProt22028 getActivityBean(int id) {
        if (activitys.containsKey(id)) {
            return activitys.get(id);
        }
        ActivityProt22028 emptyActivity = new ActivityProt22028();
        emptyActivity.activityId = 0;
        emptyActivity.countRewardLevel = 0;
        emptyActivity.htmlData = "";
        emptyActivity.leagueCount = 0;
        return emptyActivity;
    }


    /**
     * Call before getCommand, which writes movementId.
     */
    public void setArgs(int id) {
        this.movementId = id;
    }

}
