/*
 * Mutable holder pairing an int targetId with an int slotId.
 */
package com.belleria.war2victory.game.net.task.model;

public final class UpgradeTarget {
	public int targetId;
	public int slotId;
}
