/*
 * Plain holder of an id, name, tier and count, with no logic.
 */
package com.belleria.war2victory.message.battle;

public final class UnitInfo {
    public int id;
    public String name;
    public int tier;
    public int count;
}
