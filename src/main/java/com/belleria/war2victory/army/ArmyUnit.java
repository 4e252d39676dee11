/*
 * Holds the fields of one unit record as filled by ArmyBattle and ArmyList. Each reply sets a
 * different subset.
 */
package com.belleria.war2victory.army;

public final class ArmyUnit
{
    public int level;
    public int amount;
    public long cost;
    /**
     * Set by both parsers; flag, kind and begin come only from ArmyList, and title and detail only
     * from ArmyBattle.
     */
    public byte mode;
    public byte kind;
    public long end;
    public long begin;
    public long stamp;
    public String title;
    public String detail;
    public byte flag;
}
