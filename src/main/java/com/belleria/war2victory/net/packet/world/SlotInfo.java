/*
 * Holds one slot filled by UnitInfo.read(): its Unit and the slot's integer fields from the
 * payload.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.c.b.protocol.Unit;

public final class SlotInfo {
	public int slotNo;
	public int slotC;
	public int slotType;
	public int slotB;
	public int slotA;
	public int slotLevel;
	public Unit unit;
	public int slotCount;
	public int slotFlag;
}
