/*
 * Holds the page values and target list read from the packet for type 1011. The current page comes
 * from valueF, the total from valueG, the limit from valueH and the list from itemsC. The
 * constructor loads them once, and reload reads all four again.
 */
package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.MapInfoPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * 翻页状态数据
 */
public final class CapStatus
{	
	private int currentCount;
	private int maxCount;
	private int limit;
	
	private List items;
	
	public CapStatus()
	{
		this.loadData();
	}
	
	private void loadData()
	{
		MapInfoPacket packet = (MapInfoPacket)NetManager.getInstance().request(1011);
		
		this.currentCount = packet.getValueF();
		this.maxCount = packet.getValueG();
		this.limit = packet.getValueH();
		this.items = packet.getItemsC();
		// A missing list becomes an empty one, so callers can call size() without a null check.
		if (this.items == null) {
			this.items = new ArrayList(0);
		}
	}
	
	// 更新
	public final void reload()
	{
		this.loadData();		
	}	
	
	/**
	 * 当前页码
	 * @return
	 */
	public final int getCurrentCount()
	{
		return this.currentCount;
	}
	
	/**
	 * 总页数
	 * @return
	 */
	public final int getMaxCount()
	{
		return this.maxCount;
	}
	
	/**
	 * 获得数量
	 * @return
	 */
	public final int getLimit()
	{
        return limit;
    }

	/**
	 * 列表数据
	 * @return
	 */
	public final List getItems()
	{
		return this.items;
	}	
}
