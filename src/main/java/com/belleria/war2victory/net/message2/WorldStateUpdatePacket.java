/*
 * Decodes the same world-state layout as WorldStatePacket under its own message type, and also
 * stores the server's error text when the result is -2. describe sends the type and the caller-set
 * timestamp with a trailing comma. On result 1, the units and events lists are rebuilt; results
 * -1, 0 and any other value change no field.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class WorldStateUpdatePacket extends NetRequest {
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

   public WorldStateUpdatePacket() {
      this.messageType = 1103;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + this.timestamp + ",";
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case -2:
         // Falls through to the shared break, so after ErrInfo is stored no data bytes are read.
         this.errorMessage = table.getString("ErrInfo");
      case -1:
      case 0:
      default:
         break;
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
         for(index = 0; index < this.unitCount; ++index) {
            UnitEntry unit = new UnitEntry();
            unit.read(reader);
            this.units.add(unit);
         }

         // This count sits directly after the last unit record, and each unit is one byte plus one
         // int, so two units put it after two such pairs.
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
