/*
 * Holds one id and amount pair decoded by ArmyListMessage.
 */
package com.belleria.war2victory.net.message;

public final class ArmyEntry {
    public int entryId;
    public int amount;
}
