/*
 * Packet of message type 1121. A code 1 reply carries a leader id, a team id and an int member
 * count, followed by that many PairInfo records, each decoded by its own readFrom.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.game.PairInfo;

import java.util.ArrayList;

public final class TeamListPacket extends NetRequest {
  public int leaderId;
  public int teamId;
  public int memberCount;
  public ArrayList members;

  public TeamListPacket() {
    this.messageType = 1121;
  }

  @Override
  public final void parseResponse(PropertyTable rt, int message) {
    switch (message) {
    case 0x1:
      byte[] data = rt.getByteArray("data");
      ByteReader br = new ByteReader(data);

      leaderId = br.readInt();
      teamId = br.readInt();
      memberCount = br.readInt();

      // A new list replaces the old one on every reply. A count of zero or less leaves members
      // empty.
      members = new ArrayList();
      for (int i = 0; i < memberCount; ++i) {
        PairInfo d = new PairInfo();
        d.readFrom(br);
        members.add(d);
      }
      break;
    }
  }
}
