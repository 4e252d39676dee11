/*
 * On result 1, decodes a team roster: an int member count, then for each member a long join time,
 * a name string and an int level, each stored as a MemberEntry in a new list.
 */
package com.belleria.war2victory.protocol.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TeamRoster extends NetRequest {
   int memberCount;
   ArrayList members;

   public TeamRoster() {
      this.messageType = 2201;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.memberCount = reader.readInt();
         this.members = new ArrayList();

         for(int index = 0; index < this.memberCount; ++index) {
            MemberEntry member = new MemberEntry();
            // The wire order is join time, name, level, which differs from MemberEntry's field
            // order; changing the reads would misalign every member that follows.
            member.joinTime = reader.readLong();
            member.name = reader.readString();
            member.level = reader.readInt();
            this.members.add(member);
         }
      }

   }
}
