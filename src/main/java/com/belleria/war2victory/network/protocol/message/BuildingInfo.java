/*
 * Plain holder for one building entry of a map reply; MapInfoPacket fills every field in wire
 * order, sets kind to 1, and sets icon only when flag is 50 or more, so icon otherwise stays null.
 */
package com.belleria.war2victory.network.protocol.message;

public final class BuildingInfo {
   /**
    * 地图数据类型.
    */
   public byte kind;
   /**
    * 地图块ID.
    */
   public long id;
   /**
    * 地图块级别.
    */
   public byte level;
   /**
    * 建筑状态.
    */
   public byte status;
   /**
    * 种类.
    */
   public byte quality;
   /**
    * 名字.
    */
   public String title;
   /**
    * 描述.
    */
   public String description;
   /**
    * 花费.
    */
   public int cost;
   /**
    * 升级时间.
    */
   public int buildTime;
   /**
    * 图标类型.
    */
   public byte flag;
   /**
    * 图标.
    */
   public String icon;
   /**
    * x坐标.
    */
   public int x;
   /**
    * y坐标.
    */
   public int y;
   public long timeA;
   public long timeB;
   public long timeC;
   public byte enabled;
}
