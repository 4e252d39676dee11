/*
 * One slot, filled by RosterEntry.readFrom in id, level, label order.
 */
package com.belleria.war2victory.net.roster;

public final class RosterMember {
	public int id;
	public int level;
	public String label;
}
