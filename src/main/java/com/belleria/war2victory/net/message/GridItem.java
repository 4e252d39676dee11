/*
 * A plain data holder for one grid entry. GridListMessage fills its leading fields from a reply,
 * and the later block of fields holds player details.
 */
package com.belleria.war2victory.net.message;

public final class GridItem {
    public long id;
    public String name;
    /**
     * This field decides where GridListMessage places the item: types 0 to 3 form ordered groups,
     * and type 1 items are also copied to rare.
     */
    public byte type;
    public String desc;
    public int level;
    public byte quality;
    public long exp;
    public byte star;
    public long price;
    public int count;
    public int x;
    public int y;
    public String icon;
    public int cost;
    public byte flag;
    public int hp;
    public int attack;
    public long duration;
    public String tip;
    public byte state;
    public long start;
    public long end;
    public String extra;
    // A player's details, as PlayerInfoPacket (2102) reads them.
    public int headId;
    public String allianceName;
    public byte vipLevel;
    public long power;
    public byte officeType;
    public int ranking;
    public byte campType;
    public byte country;
    public int posX;
    public int posY;
    public long playerId;
    public String signature;
    public byte statusType;
    public long protectEndTime;
    public long cooldownEndTime;
    public String remark;
}
