/*
 * One required item of a map block: a name then a count, in wire order.
 */
package com.belleria.war2victory.network.protocol.message;

public final class ResourceCost {
   /**
    * 资源名字.
    */
   public String name;
   /**
    * 资源数量.
    */
   public int count;
}
