/*
 * Five ints of a type-0 map block, read in field order.
 */
package com.belleria.war2victory.network.protocol.message;

public final class CityStats {
   /**
    * 城等级.
    */
   public int level;
   /**
    * 资源数量.
    */
   public int count;
   public int slot;
   public int base;
   public int bonus;
}
