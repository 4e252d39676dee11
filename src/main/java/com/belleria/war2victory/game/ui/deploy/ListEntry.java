/*
 * One displayed row: PagedListAdapter fills it from a TimedSlots group, and PagedListTab counts
 * its remainingTime down.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.net.message2.SlotEntry;

/**
 * 数据显示类
 */
final class ListEntry {
	// 首个
	protected boolean firstInGroup;
	// 行军对象信息
	protected SlotEntry item;
	// 行军剩余时间
	protected long remainingTime;
	
	final PagedListTab owner;

    ListEntry(PagedListTab ownerPagedListTab){
    	this.owner = ownerPagedListTab;
    }
}
