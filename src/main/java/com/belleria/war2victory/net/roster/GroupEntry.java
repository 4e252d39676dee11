/*
 * Reads one group from the shared reader: its id, its member count, then that many members, each
 * an id, a role and a name.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class GroupEntry {
	public int groupId;
	public int memberCount;
	public ArrayList members;
	
	public final void readFrom(ByteReader reader) {
		groupId = reader.readInt();
		memberCount = reader.readInt();
		// A fresh list is made on each call, so reusing an entry drops its earlier members.
		members = new ArrayList();
		
		for (int index = 0; index < memberCount; index++) {
			GroupMember member = new GroupMember();
			member.memberId = reader.readInt();
			member.role = reader.readInt();
			member.memberName = reader.readString();
			members.add(member);
		}
	}
}
