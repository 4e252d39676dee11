/*
 * One building row from the type 2112 reply, filled field by field by ArmyOverviewPacket.
 */
package com.belleria.war2victory.city2;

public final class BuildingRecord {
    public byte flagB;
    public long recordId;
    public int kind;
    public String title;
    public int cost;
    public int duration;
    public int amount;
    public int rank;
    public byte flagA;

}
