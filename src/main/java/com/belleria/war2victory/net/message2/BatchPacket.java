/*
 * Builds an outgoing request that carries a kind, a slot and a list of ItemRef id/amount pairs,
 * and it ignores any response. setItems stores these values and prunes the list, and describe
 * turns them into one comma-separated line. Both methods hold the same private lock, so a describe
 * that runs beside setItems sees either the old set or the new one, never a half-updated mix.
 * Before any setItems call, count is 0, so describe writes no item fields and does not touch
 * items.
 */
package com.belleria.war2victory.net.message2;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.List;

public final class BatchPacket extends NetRequest {
   private byte kind;
   private int slot;
   private int count;
   private List items;
   private Object lock = new Object();

   public BatchPacket() {
      this.messageType = 1150;
   }

   @Override
   public final String describe() {
      synchronized(this.lock) {
         StringBuilder builder = new StringBuilder();
         builder.append(this.messageType);
         builder.append(',');
         builder.append(this.kind);
         builder.append(',');
         builder.append(this.slot);
         builder.append(',');
         builder.append(this.count);

         for(int index = 0; index < this.count; ++index) {
            ItemRef item = (ItemRef)this.items.get(index);
            builder.append(',');
            builder.append(item.id);
            builder.append(',');
            builder.append(item.amount);
         }

         return builder.toString();
      }
   }

   public final void setItems(byte kind, int slot, List items) {
      synchronized(this.lock) {
         this.kind = kind;
         this.slot = slot;
         this.items = items;

         int index;
         // Entries without a positive amount are not sent
         for(index = 0; index < this.items.size(); ++index) {
            ItemRef item = (ItemRef)items.get(index);
            if(item.amount <= 0) {
               // The removal happens on the caller's own list, since this.items is the same
               // reference. Stepping the index back means the entry that shifts into this position
               // is checked too, so amounts [0,0,4] leave only [4].
               items.remove(index);
               --index;
            }
         }

         if(items != null) {
            this.count = items.size();
         } else {
            this.count = 0;
         }

      }
   }

   @Override
   public final void parseResponse(PropertyTable table, int result) {
      return;
   }
}
