package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.MapInfoPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * The record page of the cached 1011 packet (reply type 0): page, page count, count and rows.
 * RecordData reads the same fields from packet 1013 instead.
 */
public class PagedData
{
  protected int valueA;
  protected int valueB;
  protected int count;
  protected List items;

  public PagedData()
  {
    load();
  }

  protected void load()
  {
    MapInfoPacket packet = (MapInfoPacket)NetManager.getInstance().request(1011);
    this.valueA = packet.getValueA();
    this.valueB = packet.getValueB();
    this.count = packet.getCount();
    this.items = packet.getItemsA();
    if (this.items == null)
      this.items = new ArrayList(0);
  }

  public final int getPage()
  {
    return this.valueA;
  }

  public final int getPageCount()
  {
    return this.valueB;
  }

  public final int getCount()
  {
    return this.count;
  }

  public final List getItems()
  {
    return this.items;
  }
}
