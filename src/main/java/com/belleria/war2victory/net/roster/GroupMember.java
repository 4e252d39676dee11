/*
 * One member, filled by GroupEntry.readFrom in id, role, name order.
 */
package com.belleria.war2victory.net.roster;

public final class GroupMember {
	public int memberId;
	public int role;
	public String memberName;
}
