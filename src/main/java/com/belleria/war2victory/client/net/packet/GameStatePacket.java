/*
 * Holds the player's game state for message 206 and fills it from the step-1 reply, while letting
 * local code change coins during a pending request. describe marks the request pending and takes a
 * snapshot of coins. addCoins records a local change made in that window, and parseResponse
 * reapplies it if the server's coin count still equals the snapshot, then clears the pending
 * state. When a reply's world id differs from GameConfig.expireTime and a GameActivity is active,
 * the new id is stored and, while needRefresh is true, the map views are cleared and refreshed.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.game.map.MapViewCache;

public final class GameStatePacket extends NetRequest {

    public long worldId;
    public String title;
    public int level;
    public long createdTime;
    public String nickname;
    public int cityX;
    public int cityY;
    public int contribution;
    public int gold;
    public long experience;
    public int ranking;
    public int grade;
    public String region;
    public int rounds;
    public String playerTag;
    public long serverTime;
    public long lastLoginTime;
    private int coinsBefore;
    private boolean pendingDeduct;
    private int pendingAmount;
    public int coins;
    public long guildId;
    public String guildName;
    public byte vipType;
    public String avatarUrl;
    public String motto;
    public int starLevel;
    public long expireTime;
    public int troops;
    public int food;
    public int army;
    public int iron;
    public int stamina;
    public int mana;
    public int morale;
    public int prestige;
    public int honor;

    private boolean requestPending;

    public GameStatePacket() {
        messageType = 206;
        requestPending = false;
    }

    @Override
    public String describe() {
        // Marking the request pending and taking the coin snapshot here lets parseResponse decide
        // whether a later addCoins change already appears in the reply.
        requestPending = true;
        coinsBefore = coins;
        return super.describe();
    }

    /**
     * Applies delta at once in every case; it also remembers the delta for reconciliation only
     * while a request is pending.
     */
    public void addCoins(int delta) {
        if (requestPending) {
            pendingDeduct = true;
            pendingAmount = delta;
        }
        coins += delta;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
            case 1:
                byte[] data = table.getByteArray("data");
                ByteReader br = new ByteReader(data);
                serverTime = br.readLong();
                region = br.readString();
                contribution = br.readInt();
                cityX = br.readInt();
                ranking = br.readInt();
                cityY = br.readInt();
                nickname = br.readString();
                experience = br.readLong();
                grade = br.readInt();
                level = br.readInt();
                createdTime = br.readLong();
                title = br.readString();
                gold = br.readInt();
                playerTag = br.readString();
                rounds = br.readInt();
                coins = br.readInt();
                // Adjust for a local change made while the request was pending
                if (pendingDeduct && coinsBefore == coins) {
                    coins += pendingAmount;
                }
                // Cleared after every step-1 reply, whether or not the change was reapplied, so
                // one local change is reconciled at most once.
                pendingDeduct = false;
                lastLoginTime = br.readLong();
                worldId = br.readLong();
                honor = br.readInt();
                army = br.readInt();
                iron = br.readInt();
                mana = br.readInt();
                troops = br.readInt();
                food = br.readInt();
                morale = br.readInt();
                stamina = br.readInt();
                guildId = br.readLong();
                guildName = br.readString();
                vipType = br.readByte();
                // The avatar string is present only when vipType is 1; otherwise the next string
                // is the motto and avatarUrl keeps its earlier value.
                if (vipType == 1) {
                    avatarUrl = br.readString();
                }
                motto = br.readString();
                prestige = br.readInt();
                starLevel = br.readInt();
                expireTime = br.readLong();

                // The null check matters because refreshAllModels dereferences the active
                // GameActivity; an unchanged world id skips the refresh entirely.
                if (GameActivity.activeInstance != null && worldId != GameConfig.expireTime) {
                    GameConfig.expireTime = worldId;
                    if (needRefresh) {
                        refreshAllModels();
                    }
                }
                break;
        }
        // Runs for every step, so any reply ends the pending window, even one that carried no coin
        // data.
        requestPending = false;
    }

    /**
     * Requires a non-null GameActivity.activeInstance. Both views drop their caches before either
     * of them refreshes.
     */
    public static void refreshAllModels() {
        MapViewCache map = GameActivity.activeInstance.getGameSession();
        map.getWildernessView().clearCache();
        map.getResourceZoneView().clearCache();
        map.getWildernessView().refresh();
        map.getResourceZoneView().refresh();
        needRefresh = true;
    }
    public static boolean needRefresh = true;
}
