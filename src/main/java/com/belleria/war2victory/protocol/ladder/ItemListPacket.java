/*
 * Requests a list of items and, on result 1, decodes page, total and capacity numbers followed by
 * a counted run of ItemInfo records. The getters expose these values. getItems returns the
 * packet's own list, which is null until the first successful decode and is cleared and refilled
 * in place by later ones.
 */
package com.belleria.war2victory.protocol.ladder;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class ItemListPacket extends NetRequest {
   private int page;
   private int total;
   private int capacity;
   private List items;

   public ItemListPacket() {
      this.messageType = 10201;
   }

   @Override
   public final String describe() {
      return this.messageType + ",";
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      switch(result) {
      case 1:
         byte[] data = table.getByteArray("data");
         ByteReader reader = new ByteReader(data);
         this.page = reader.readInt();
         this.total = reader.readInt();
         this.capacity = reader.readInt();
         int itemCount = reader.readInt();
         if(this.items == null) {
            // The list is created once with room for 14 entries; later decodes reuse it, so a
            // reference taken from getItems sees the new contents.
            this.items = new ArrayList(14);
         } else {
            this.items.clear();
         }

         for(int index = 0; index < itemCount; ++index) {
            ItemInfo item = new ItemInfo();
            item.id = reader.readInt();
            // In this layout, kind comes right after id and before the name.
            item.kind = reader.readByte();
            item.name = reader.readString();
            item.count = reader.readInt();
            item.price = reader.readInt();
            this.items.add(item);
         }
      }

   }

   public final int getPage() {
      return this.page;
   }

   public final int getTotal() {
      return this.total;
   }

   public final int getCapacity() {
      return this.capacity;
   }

   public final List getItems() {
      return this.items;
   }
}
