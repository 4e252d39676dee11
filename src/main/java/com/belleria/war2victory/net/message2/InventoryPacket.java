/*
 * On result 1, decodes the inventory into InventoryItem objects kept in items. The data walks the
 * same count twice: first come full item records, then a total, then one id and position pair per
 * item in the same order. The list is created once in the constructor and cleared on each decode,
 * so anyone holding it sees it refilled.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class InventoryPacket extends NetRequest {
   public int count;
   public int total;
   public ArrayList items;

   public InventoryPacket() {
      this.messageType = 717;
      this.items = new ArrayList();
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.count = reader.readInt();
         this.items.clear();

         int index;
         for(index = 0; index < this.count; ++index) {
            InventoryItem item = new InventoryItem();
            item.id = reader.readInt();
            item.slot = reader.readInt();
            item.name = reader.readString();
            item.description = reader.readString();
            item.amount = reader.readInt();
            item.rank = reader.readInt();
            item.level = reader.readInt();
            item.value = reader.readInt();
            this.items.add(item);
         }

         this.total = reader.readInt();

         // This second block matches items by their index in the list. The id read here replaces
         // the one from the first block, so the first pair always updates the first record.
         for(index = 0; index < this.count; ++index) {
            InventoryItem item = (InventoryItem)this.items.get(index);
            item.id = reader.readInt();
            item.position = reader.readInt();
         }

      }
   }
}
