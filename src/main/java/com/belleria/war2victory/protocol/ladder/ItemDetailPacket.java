/*
 * Requests the details of the item whose id the caller puts in itemId, sent as type and id with a
 * trailing comma. On result 1, it builds a new ItemInfo from an int id, a name, a count and a
 * price.
 */
package com.belleria.war2victory.protocol.ladder;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ItemDetailPacket extends NetRequest {
   public int itemId;
   public ItemInfo detail;

   public ItemDetailPacket() {
      this.messageType = 10202;
   }

   @Override
   public final String describe() {
      return this.messageType + "," + this.itemId + ",";
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         // This layout has no kind, so detail.kind stays 0.
         this.detail = new ItemInfo();
         this.detail.id = reader.readInt();
         this.detail.name = reader.readString();
         this.detail.count = reader.readInt();
         this.detail.price = reader.readInt();
      }

   }
}
