/*
 * Holds one reward item decoded from a ByteReader.
 */
package com.belleria.war2victory.io.net.info;

import com.belleria.war2victory.io.ByteReader;

public final class RewardEntry {
   public int itemId;
   public String name;
   public String description;
   public int value;
   public int quantity;
   
   
   
/**
 * Reads itemId, name, value, quantity, then description. This wire order differs from the field
 * order and must be kept.
 */
public RewardEntry(ByteReader reader) {
   itemId = reader.readInt();
   name = reader.readString();
   value = reader.readInt();
   quantity =reader.readInt();
   description = reader.readString();
}

}
