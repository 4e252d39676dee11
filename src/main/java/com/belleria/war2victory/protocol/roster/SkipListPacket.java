/*
 * On result 1, reads a count and then consumes two ints per entry without keeping them; only the
 * count is stored.
 */
package com.belleria.war2victory.protocol.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class SkipListPacket extends NetRequest {
   int count;

   public SkipListPacket() {
      this.messageType = 2205;
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.count = reader.readInt();

         // A count of 3 reads six more ints after the count.
         for(int index = 0; index < this.count; ++index) {
            reader.readInt();
            reader.readInt();
         }
      }

   }
}
