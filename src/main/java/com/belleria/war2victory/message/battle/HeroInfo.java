/*
 * Decodes one hero record from a shared ByteReader in a fixed wire order that differs from the
 * field declaration order. After eight leading values come three counted lists (SkillInfo,
 * EquipInfo, TalentInfo), then a long experience and twelve trailing ints. HeroMessage reads one
 * record per active hero and indexes it by id.
 */
package com.belleria.war2victory.message.battle;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.packet.game.EquipInfo;
import com.belleria.war2victory.net.packet.game.SkillInfo;
import com.belleria.war2victory.net.packet.game.TalentInfo;

import java.util.ArrayList;

public final class HeroInfo {
    public int id;
    public String name;
    public int level;
    public int star;
    public int rank;
    public int quality;
    public int cityId;
    public int hp;
    public int mp;
    public int morale;
    public long experience;
    public int attack;
    public int defense;
    public int intellect;
    public int speed;
    public int troop;
    public int equipLevel;
    public ArrayList equips;
    public int equipCount;
    public ArrayList skills;
    public int statusCount;
    public ArrayList statuses;
    public int skillCount;
    public int loyalty;
    public int extra;
    public int camp;
    public int reserve;

    /**
     * Every read advances the reader, so reordering any statement here shifts all later fields and
     * corrupts whatever the caller reads next.
     */
    public final void readFull(ByteReader reader) {
        this.id = reader.readInt();
        this.name = reader.readString();
        this.cityId = reader.readInt();
        this.hp = reader.readInt();
        this.mp = reader.readInt();
        this.morale = reader.readInt();
        this.attack = reader.readInt();
        this.defense = reader.readInt();
        // skillCount counts the SkillInfo list, equipCount counts the EquipInfo list and
        // statusCount counts the TalentInfo list.
        this.skillCount = reader.readInt();
        // Each list is replaced rather than appended to, so calling readFull again on the same
        // object discards the previous lists.
        this.skills = new ArrayList();
        int i = 0;
        while (i < this.skillCount) {
            this.skills.add(new SkillInfo(reader));
            i++;
        }
        this.equipCount = reader.readInt();
        this.equips = new ArrayList();
        int j = 0;
        while (j < this.equipCount) {
            this.equips.add(new EquipInfo(reader));
            j++;
        }
        this.statusCount = reader.readInt();
        this.statuses = new ArrayList();
        int k = 0;
        while (k < this.statusCount) {
            this.statuses.add(new TalentInfo(reader));
            k++;
        }
        // experience is the only long in the record; it is read right after the last list and
        // before the trailing ints.
        this.experience = reader.readLong();
        this.quality = reader.readInt();
        this.reserve = reader.readInt();
        this.loyalty = reader.readInt();
        this.equipLevel = reader.readInt();
        this.camp = reader.readInt();
        this.extra = reader.readInt();
        this.intellect = reader.readInt();
        this.speed = reader.readInt();
        this.level = reader.readInt();
        this.troop = reader.readInt();
        this.rank = reader.readInt();
        this.star = reader.readInt();
    }
}
