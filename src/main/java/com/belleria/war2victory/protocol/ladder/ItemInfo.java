/*
 * Holds one item's id, name, kind, count and price as decoded by ItemListPacket and
 * ItemDetailPacket.
 */
package com.belleria.war2victory.protocol.ladder;

public final class ItemInfo {
   public int id;
   public String name;
   public byte kind;
   public int count;
   public int price;
}
