/*
 * Requests combat figures for a token and, when the result is 1, decodes them from the response's
 * data bytes into the public fields. describe sends only the message type and the token, so
 * setToken has to run before the request is described. Any other result leaves every field as it
 * was.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CombatStatsPacket extends NetRequest {
   public long sequence;
   public int code;
   public long serverTime;
   public double ratio;
   public int cost;
   public int rank;
   public int speed;
   public int power;
   public int range;
   public int morale;
   public int supply;
   public int cooldown;
   public int duration;
   public byte flag;
   private long token;

   public CombatStatsPacket() {
      this.messageType = 1127;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + this.token;
   }

   public final void setToken(long token) {
      this.token = token;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         // The reads below follow the wire layout in order, so moving any one read shifts every
         // field after it.
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.sequence = reader.readLong();
         this.code = reader.readInt();
         this.serverTime = reader.readLong();
         // The ratio arrives as text and is parsed here, so a non-numeric string throws
         // NumberFormatException.
         this.ratio = Double.parseDouble(reader.readString());
         this.cost = reader.readInt();
         this.rank = reader.readInt();
         this.speed = reader.readInt();
         this.power = reader.readInt();
         this.range = reader.readInt();
         this.morale = reader.readInt();
         this.supply = reader.readInt();
         // Integer division by 1000 drops the remainder, so a wire value of 2500 becomes 2;
         // duration is handled the same way.
         this.cooldown = reader.readInt() / 1000;
         this.duration = reader.readInt() / 1000;
         this.flag = reader.readByte();
      }

   }
}
