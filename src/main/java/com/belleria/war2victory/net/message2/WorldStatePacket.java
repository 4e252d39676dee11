/*
 * Requests world state and, on result 1, decodes three strings, a round, three single bytes, a
 * byte-counted run of UnitEntry records and a byte-counted run of EventEntry records. describe
 * sends the message type and the timestamp field with a trailing comma. parseResponse never
 * assigns timestamp, so it carries whatever the caller set. Each decode replaces units and events
 * with new lists.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class WorldStatePacket extends NetRequest {
   public String ownerName;
   public String subtitle;
   public String title;
   public int round;
   public byte state;
   public byte mode;
   public byte flag;
   public byte unitCount;
   public ArrayList units;
   public byte slotCount;
   public ArrayList events;
   public long timestamp;

   public WorldStatePacket() {
      this.messageType = 1014;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + this.timestamp + ",";
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.ownerName = reader.readString();
         this.subtitle = reader.readString();
         this.title = reader.readString();
         this.round = reader.readInt();
         this.state = reader.readByte();
         this.mode = reader.readByte();
         this.flag = reader.readByte();
         this.unitCount = reader.readByte();
         this.units = new ArrayList();

         int index;
         // unitCount and slotCount are signed bytes, so counts above 127 read as negative and
         // their loops run zero times.
         for(index = 0; index < this.unitCount; ++index) {
            UnitEntry unit = new UnitEntry();
            unit.read(reader);
            this.units.add(unit);
         }

         // The event count is read only after the last unit, because both runs come from the same
         // reader.
         this.slotCount = reader.readByte();
         this.events = new ArrayList();

         for(index = 0; index < this.slotCount; ++index) {
            EventEntry event = new EventEntry();
            event.read(reader);
            this.events.add(event);
         }
      }

   }
}
