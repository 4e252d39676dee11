/*
 * A tab panel that lists queued army units whose remaining times count down. createTabContent
 * builds the list and its adapter and starts per-second updates. update lowers each counting
 * unit's remaining time and removes units that run out, keeping queue.count in step with units.
 * createView returns null, so TabPage hides the footer while this tab is selected.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.army.ArmyList;
import com.belleria.war2victory.army.ArmyUnit;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;

import java.util.Observable;
import java.util.Observer;

/**
 * Tab over the ArmyList from getModel(1701). It listens to the per-second timer only while entries
 * exist, and stops once the list is empty or TradeDialog closes.
 */
public final class QueueTab extends TabPanel implements Observer {
	/**
	 * Indexed by ArmyUnit.mode in QueueAdapter.
	 */
	static final int[] iconIds = { DrawableIds.queueModeIcon0, DrawableIds.queueModeIcon1, DrawableIds.queueModeIcon2, DrawableIds.queueModeIcon3 };
	static final int[] labelIds = { StringIds.queueModeLabel0, StringIds.queueModeLabel1, StringIds.queueModeLabel2, StringIds.queueModeLabel3 };

	/**
	 * Used by the adapter and its click listeners to inflate rows and build dialogs.
	 */
	Context tabContext;
	private QueueAdapter adapter;
	private TextView emptyView;
	private ListView listView;
	ArmyList queue;
	
	public QueueTab(Context context) {
		super(context, StringIds.queueTabTitle);

		this.tabContext = context;
		
		NetManager connectionManager = NetManager.getInstance();
		this.queue = ((ArmyList) connectionManager.getModel(1701));
	}
	
	@Override
	public final View createView() {
		return null;
	}
	
	@Override
	public final View createTabContent(String tabName) {
		// A new adapter each time, which reads model 1701 into queue again.
		this.adapter = new QueueAdapter(this);
		
		View contentView = View.inflate(this.tabContext, LayoutIds.queueTab, null);
		this.listView = ((ListView) contentView.findViewById(ViewIds.queueList));
		this.listView.setCacheColorHint(0); // 滚动缓存颜色透明
		this.listView.setDividerHeight(0); // 设置item之间无间隙
		this.listView.setSelector(new ColorDrawable(0)); // 去除点击背景
		this.listView.setAdapter(this.adapter);
		
		// 设置空数据
		this.emptyView = (TextView) contentView.findViewById(ViewIds.queueEmptyText);
		this.emptyView.setText(StringIds.queueEmpty);
		
		// Exactly one of the list and the empty text is visible, depending on the adapter count.
		this.listView.setVisibility(this.adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
		this.emptyView.setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
		
		// Registered only when the queue has entries. update removes the observer again once units
		// is empty, and TradeDialog.onTransitionEnd when the trade closes.
		if (this.queue.count > 0) {
			GameTimer timer = GameTimer.getInstance();
			timer.registerObserver(TimerIds.everySecond, this);
		}
		
		return contentView;
	}
	
	@Override
	public final void refreshContent() {
		this.adapter.notifyDataSetChanged();
		
		this.listView.invalidate();
		
		this.listView.setVisibility(this.adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
		this.emptyView.setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
	}
	
	@Override
	public final void update(Observable observable, Object obj) {
		// On each tick, units whose flag is not 0 lose 1000 from begin. A unit at 0 or below is
		// removed, and i steps back so the unit that slid into that index is not skipped. For
		// example, begin 2500 becomes 1500, then 500, then -500, and the unit is removed on the
		// third tick.
		boolean needUpdate = false;
		for (int i = 0; i < this.queue.units.size(); i++) {
			if (((ArmyUnit) this.queue.units.get(i)).flag != 0) {
				// 剩余时间减少一秒
				((ArmyUnit) this.queue.units.get(i)).begin -= 1000;
				needUpdate = true;
				
				// 剩余时间耗尽，则删除这条记录
				if (((ArmyUnit) this.queue.units.get(i)).begin <= 0) {
					this.queue.units.remove(i);
					this.queue.count -= 1;
					i--;
					needUpdate = true;
				}
			}
		}
		
		// Values keep counting down while the list is hidden; only the adapter notification is
		// skipped.
		if (this.listView.isShown()) {
			if (needUpdate)
				this.adapter.notifyDataSetChanged();
		}
		
		// Once units is empty, the timer stops calling update and the empty text replaces the
		// list.
		if (this.queue.units.size() <= 0) {
			GameTimer timer = GameTimer.getInstance();
			timer.deleteObserver(this);
		
			this.listView.invalidate();
		
			this.listView.setVisibility(this.adapter.getCount() > 0 ? View.VISIBLE : View.GONE);
			this.emptyView.setVisibility(this.adapter.getCount() > 0 ? View.GONE : View.VISIBLE);
		}
	}
}
