/*
 * Map-block details decoded by CityDetailPacket; at most one of detail, extra and items is set,
 * chosen by type, and the others stay null.
 */
package com.belleria.war2victory.network.protocol.message;

import java.util.List;

public final class CityInfo {
   /**
    * 地图块名字.
    */
   public String name;
   /**
    * 所属者名字.
    */
   public String owner;
   /**
    * 地图块类型.
    */
   public byte type;
   /**
    * 地图块等级（类型为<2,6,7,8>时为物品数量）.
    */
   public int level;
   /**
    * 地图块细节（类型为0）.
    */
   public CityStats detail;
   /**
    * 地图块细节（类型为1）.
    */
   public CityOwner extra;
   /**
    * 所需物品细节（类型为<2,6,7,8>）.List<ResourceCost>
    */
   public List items;
   public int version;
}
