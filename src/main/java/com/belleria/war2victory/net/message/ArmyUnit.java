/*
 * Holds one unit's id, name, level and count from ArmyDetailMessage.
 */
package com.belleria.war2victory.net.message;

public final class ArmyUnit {
    public int unitId;
    public String unitName;
    public int unitLevel;
    public int unitCount;
}
