/*
 * On result 1, decodes a map state made of six shorts, a byte count, that many MapEntry records
 * read by MapEntry.read, then a timestamp and two strings. All reads share one reader, so each
 * entry has to consume exactly its own bytes for the trailing fields to line up. Any other result
 * leaves the fields unchanged.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class MapStatePacket extends NetRequest {
   public short x;
   public short type;
   public short width;
   public short height;
   public short depth;
   public short level;
   public byte count;
   public ArrayList entries;
   public long timestamp;
   public String title;
   public String subtitle;

   public MapStatePacket() {
      this.messageType = 1101;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.x = reader.readShort();
         this.type = reader.readShort();
         this.width = reader.readShort();
         this.height = reader.readShort();
         this.depth = reader.readShort();
         this.level = reader.readShort();
         // count is a signed byte, so wire values above 127 come out negative and the loop below
         // runs zero times.
         this.count = reader.readByte();
         // Each decode replaces any earlier list with a new one.
         this.entries = new ArrayList();

         for(int index = 0; index < this.count; ++index) {
            MapEntry entry = new MapEntry();
            entry.read(reader);
            this.entries.add(entry);
         }

         this.timestamp = reader.readLong();
         this.title = reader.readString();
         this.subtitle = reader.readString();
      }

   }
}
