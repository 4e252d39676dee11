/*
 * Decodes one hero from a ByteReader: first the stats, then three count-prefixed runs of
 * SkillInfo, EquipInfo and TalentInfo records, then experience. Each run is read fully before the
 * next count byte, so the order of reads here must match the sender byte for byte.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class HeroInfo {
    public int hp;
    public String nickname;
    public String motto;
    public String title;
    public int defense;
    public int level;
    public int mp;
    public int rank;
    public int speed;
    public int luck;
    public int attack;
    public byte skillCount;
    public ArrayList skills;
    public long exp;
    public byte equipCount;
    public ArrayList equips;
    public ArrayList talents;
    public byte talentCount;

    /**
     * Each call replaces the three lists with new ones, so a reused HeroInfo keeps nothing from an
     * earlier read.
     */
    public final void readFrom(ByteReader buffer) {
        this.hp = buffer.readInt();
        // The motto is read before the nickname, the reverse of the field declarations.
        this.motto = buffer.readString();
        this.nickname = buffer.readString();
        this.title = buffer.readString();
        this.defense = buffer.readInt();
        this.level = buffer.readInt();
        this.mp = buffer.readInt();
        this.rank = buffer.readInt();
        this.speed = buffer.readInt();
        this.luck = buffer.readInt();
        this.attack = buffer.readInt();
        // Counts are signed bytes, so each run holds up to 127 entries, and a negative count
        // yields an empty list.
        this.skillCount = buffer.readByte();
        this.skills = new ArrayList();
        SkillInfo skill;

        for (int cursor = 0; cursor < this.skillCount; cursor++) {
            skill = new SkillInfo();
            skill.readFrom(buffer);
            this.skills.add(skill);
        }

        this.equipCount = buffer.readByte();
        this.equips = new ArrayList();
        EquipInfo equip;

        for (int cursor = 0; cursor < this.equipCount; cursor++) {
            equip = new EquipInfo();
            equip.readFrom(buffer);
            this.equips.add(equip);
        }

        this.talentCount = buffer.readByte();
        this.talents = new ArrayList();
        TalentInfo talent;

        for (int cursor = 0; cursor < this.talentCount; cursor++) {
            talent = new TalentInfo();
            talent.readFrom(buffer);
            this.talents.add(talent);
        }

        this.exp = buffer.readLong();

        // keep the value at 1000 or above
        if (this.exp <= 0x3e8) {
            this.exp = 0x3e8;
        }
    }
}
