/*
 * On result 1, decodes a code and a count from the response's data bytes, then one EntryInfo per
 * entry, each read as an int id, a long timestamp and a long duration, into a new list.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class EntryListPacket extends NetRequest {
   public int code;
   public int count;
   public ArrayList entries;

   public EntryListPacket() {
      this.messageType = 1128;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.code = reader.readInt();
         this.count = reader.readInt();
         // The count read from the data sets the list's starting capacity before any entry is
         // read.
         this.entries = new ArrayList(this.count);

         for(int index = 0; index < this.count; ++index) {
            EntryInfo entry = new EntryInfo();
            entry.id = reader.readInt();
            entry.timestamp = reader.readLong();
            // Only the duration is scaled, so 30 becomes 30000; the timestamp is kept as read.
            entry.duration = reader.readLong() * 1000L;
            this.entries.add(entry);
         }
      }

   }
}
