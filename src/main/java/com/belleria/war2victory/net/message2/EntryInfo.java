/*
 * Holds one record decoded by EntryListPacket, whose duration has already been multiplied by 1000.
 */
package com.belleria.war2victory.net.message2;

public final class EntryInfo {
   public int id;
   public long timestamp;
   public long duration;
}
