/*
 * Owner part of a type-1 map block, read as a name then a count.
 */
package com.belleria.war2victory.network.protocol.message;

public final class CityOwner {
   /**
    * 城所属者名字.
    */
   public String name;
   /**
    * 资源数量.
    */
   public int count;
}
