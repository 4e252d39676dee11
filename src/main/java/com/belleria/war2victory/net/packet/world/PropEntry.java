/*
 * Holds one key, label, amount and note entry that UnitInfo.read() fills from the unit payload.
 */
package com.belleria.war2victory.net.packet.world;

public final class PropEntry {
	public int key;
	public String label;
	public int amount;
	public String note;
}
