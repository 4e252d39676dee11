/*
 * Decodes one city record from a shared ByteReader with either readFull or readAlt. Both read the
 * same six-field header and stop there when kind is non-zero, leaving resources, lists and
 * expireTime at their prior values. For kind 0 they go on to five resource ints, three counted
 * lists and a long, and they differ only in how each TalentInfo entry is built.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.packet.game.EquipInfo;
import com.belleria.war2victory.net.packet.game.SkillInfo;
import com.belleria.war2victory.net.packet.game.TalentInfo;

import java.util.ArrayList;

public final class CityInfo {
    public int id;
    public int x;
    public int y;
    /**
     * name is read second on the wire, between id and x, although it is declared after y.
     */
    public String name;
    public int ownerId;
    public int kind;
    public int wood;
    public int food;
    public int gold;
    public int level;
    public int stone;
    public int buildingCount;
    public ArrayList heroes;
    public int armyCount;
    public ArrayList units;
    public int soldierCount;
    public ArrayList soldiers;
    public long expireTime;

    public final void readFull(ByteReader reader) {
        this.id = reader.readInt();
        this.name = reader.readString();
        this.x = reader.readInt();
        this.y = reader.readInt();
        this.ownerId = reader.readInt();
        this.kind = reader.readInt();
        // A non-zero kind ends the record after six fields, so the three lists stay null on a new
        // CityInfo.
        if (this.kind != 0) {
            return;
        }
        this.wood = reader.readInt();
        this.food = reader.readInt();
        this.gold = reader.readInt();
        this.level = reader.readInt();
        this.stone = reader.readInt();
        // buildingCount gives the length of heroes, which holds SkillInfo entries; armyCount and
        // soldierCount count the EquipInfo and TalentInfo lists.
        this.buildingCount = reader.readInt();
        this.heroes = new ArrayList();
        int i = 0;
        while (i < this.buildingCount) {
            this.heroes.add(new SkillInfo(reader));
            i++;
        }
        this.armyCount = reader.readInt();
        this.units = new ArrayList();
        int j = 0;
        while (j < this.armyCount) {
            this.units.add(new EquipInfo(reader));
            j++;
        }
        this.soldierCount = reader.readInt();
        this.soldiers = new ArrayList();
        int k = 0;
        while (k < this.soldierCount) {
            this.soldiers.add(new TalentInfo(reader));
            k++;
        }
        // The stored value is 5000 above what was read; a wire value of 120000 becomes 125000.
        this.expireTime = reader.readLong() + 5000;
    }

    /**
     * Matches readFull field for field, except that each TalentInfo is built in place from five
     * reads (int id, int extra, string name, int cost, int maxLevel) rather than through the
     * TalentInfo(ByteReader) constructor; ExtendedBattleMessage uses this form.
     */
    public final void readAlt(ByteReader reader) {
        this.id = reader.readInt();
        this.name = reader.readString();
        this.x = reader.readInt();
        this.y = reader.readInt();
        this.ownerId = reader.readInt();
        this.kind = reader.readInt();
        if (this.kind != 0) {
            return;
        }
        this.wood = reader.readInt();
        this.food = reader.readInt();
        this.gold = reader.readInt();
        this.level = reader.readInt();
        this.stone = reader.readInt();
        this.buildingCount = reader.readInt();
        this.heroes = new ArrayList();
        int i = 0;
        while (i < this.buildingCount) {
            this.heroes.add(new SkillInfo(reader));
            i++;
        }
        this.armyCount = reader.readInt();
        this.units = new ArrayList();
        int j = 0;
        while (j < this.armyCount) {
            this.units.add(new EquipInfo(reader));
            j++;
        }
        this.soldierCount = reader.readInt();
        this.soldiers = new ArrayList();
        int k = 0;
        while (k < this.soldierCount) {
            // These five reads, in this order, must match the bytes the sender writes for each
            // talent entry.
            TalentInfo info = new TalentInfo();
            info.id = reader.readInt();
            info.extra = reader.readInt();
            info.name = reader.readString();
            info.cost = reader.readInt();
            info.maxLevel = reader.readInt();
            this.soldiers.add(info);
            k++;
        }
        this.expireTime = reader.readLong() + 5000;
    }
}
