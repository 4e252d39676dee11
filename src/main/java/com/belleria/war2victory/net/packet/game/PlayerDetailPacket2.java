/*
 * Decodes the reply to message type 511 into a player's profile, with the request keyed by three
 * world values. setRecord copies key, kind and count of an ItemRecord into worldX, worldY and
 * worldZ, and describe joins these with the message type. parseResponse reads only gender and
 * level on result 0. On result 1 it reads a fixed header followed by two optional blocks, gated by
 * the vipLevel and hasExtra bytes. Each block can shift gold and createTime when its timestamp is
 * small.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.game.notice.AllianceNotice;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class PlayerDetailPacket2 extends NetRequest
{
    public long       worldX;
    public int        worldY;
    public int        worldZ;
    public ItemRecord position;
    public byte       hasExtra;
    public String     guildName;
    public int        levelBonus;
    public int        rank;
    public int        vipDays;
    public int        food;
    public int        prestige;
    public long       loginTime;
    public int        gender;
    public int        level;
    public int        vipExpire;
    public long       gold;
    public long       createTime;
    public String     nickname;
    public String     playerName;
    public byte       vipLevel;
    public int        defenseBonus;
    public int        titleIndex;
    public int        attackBonus;
    public int        cityIndex;
    public int        score;
    public byte       equipCount;
    public ArrayList  equipList;
    public byte       armyCount;
    public ArrayList  skillList;
    public byte       heroCount;
    public ArrayList  buffList;
    public String     title;
    public long       expireTime;
    public AllianceNotice homeCity;
    
    public PlayerDetailPacket2() {
        this.messageType = 511;
    }
    
    @Override
    public final String describe() {
        // With messageType 511, worldX 7, worldY 3 and worldZ 2, this yields "511,7,3,2". The
        // three values stay 0 until setRecord runs.
        return new StringBuilder().append(this.messageType).append(",").append(this.worldX).append(",").append(this.worldY).append(",").append(this.worldZ).toString();
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            // A result of 0 carries only two ints; every other field keeps whatever it held
            // before.
            case 0: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.gender = inS.readInt();
                this.level = inS.readInt();
                break;
            }
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.gender = inS.readInt();
                this.guildName = inS.readString();
                this.vipExpire = inS.readInt();
                this.gold = inS.readLong();
                this.createTime = inS.readLong();
                this.level = inS.readInt();
                this.nickname = inS.readString();
                this.playerName = inS.readString();
                this.vipLevel = inS.readByte();
                // The block up to title and expireTime is present only when vipLevel is exactly 1.
                // Any other byte skips straight to hasExtra, and these fields and the three lists
                // keep their values from any earlier parse.
                if (this.vipLevel == 1) {
                    this.defenseBonus = inS.readInt();
                    this.titleIndex = inS.readInt();
                    this.attackBonus = inS.readInt();
                    this.cityIndex = inS.readInt();
                    this.score = inS.readInt();
                    this.equipCount = inS.readByte();
                    // Each of the three lists is preceded by its own signed count byte, and a
                    // negative count gives an empty list. equipList is filled with SkillInfo,
                    // skillList with EquipInfo and buffList with TalentInfo, each decoded by its
                    // own readFrom.
                    this.equipList = new ArrayList(Math.max(0, (int)this.equipCount));
                    for (int index = 0; index < this.equipCount; ++index) {
                        final SkillInfo obj = new SkillInfo();
                        obj.readFrom(inS);
                        this.equipList.add(obj);
                    }
                    this.armyCount = inS.readByte();
                    this.skillList = new ArrayList(Math.max(0, (int)this.armyCount));
                    for (int index = 0; index < this.armyCount; ++index) {
                        final EquipInfo obj2 = new EquipInfo();
                        obj2.readFrom(inS);
                        this.skillList.add(obj2);
                    }
                    this.heroCount = inS.readByte();
                    this.buffList = new ArrayList(Math.max(0, (int)this.heroCount));
                    for (int index = 0; index < this.heroCount; ++index) {
                        final TalentInfo obj3 = new TalentInfo();
                        obj3.readFrom(inS);
                        this.buffList.add(obj3);
                    }
                    this.title = inS.readString();
                    this.expireTime = inS.readLong();
                    // Raise values of at most 1000 to 4000 and shift both timestamps by the same amount
                    if (this.expireTime <= 1000L) {
                        // Example: expireTime 600 adds 3400 to gold and to createTime, then sets
                        // expireTime to 4000, while 1001 is left alone. Both additions must use
                        // expireTime before the assignment below overwrites it.
                        this.gold += 4000L - this.expireTime;
                        this.createTime += 4000L - this.expireTime;
                        this.expireTime = 4000L;
                    }
                }
                this.hasExtra = inS.readByte();
                // The extra block is read only when hasExtra is exactly 1.
                if (this.hasExtra == 1) {
                    this.levelBonus = inS.readInt();
                    this.rank = inS.readInt();
                    this.vipDays = inS.readInt();
                    this.food = inS.readInt();
                    this.prestige = inS.readInt();
                    this.loginTime = inS.readLong();
                    // Same rule as for expireTime: a loginTime of 1000 adds 3000 to gold and
                    // createTime. When both blocks apply, the shifts add up, so expireTime 600 and
                    // loginTime 1000 move gold by 6400 in total.
                    if (this.loginTime <= 1000L) {
                        this.gold += 4000L - this.loginTime;
                        this.createTime += 4000L - this.loginTime;
                        this.loginTime = 4000L;
                    }
                }
                // homeCity is assigned from RequirementChecks.getBuildCheck() after all bytes are
                // read, and only on result 1.
                this.homeCity = RequirementChecks.getBuildCheck();
                break;
            }
        }
    }
    
    /**
     * Stores the record itself in position and copies three of its primitive fields. Later changes
     * to itemRecord's key, kind or count therefore do not reach worldX, worldY or worldZ, or what
     * describe prints.
     */
    public final void setRecord(final ItemRecord itemRecord) {
        this.worldX = itemRecord.key;
        this.worldY = itemRecord.kind;
        this.worldZ = itemRecord.count;
        this.position = itemRecord;
    }
}
