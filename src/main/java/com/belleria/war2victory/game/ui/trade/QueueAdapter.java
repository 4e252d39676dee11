/*
 * List adapter for QueueTab that shows one row per ArmyUnit in the tab's queue. A unit's flag
 * decides which time rows and which button its row shows. Rows are recycled through a RowHolder
 * kept in the view tag, and click listeners are rebound on every call with the current position.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.army.ArmyList;
import com.belleria.war2victory.army.ArmyUnit;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class QueueAdapter extends BaseAdapter {
	final QueueTab tab;
	/**
	 * Indexed by the unit's flag, so flags must be 0 to 2.
	 */
	private final int[] statusTexts = { StringIds.queueStatus0, StringIds.queueStatus1, StringIds.queueStatus2 };

	/**
	 * Reads model 1701 into the tab again, so the tab and this adapter work on the same list.
	 */
	public QueueAdapter(QueueTab tab) {
		this.tab = tab;
		
		NetManager connectionManager = NetManager.getInstance();
		tab.queue = (ArmyList) connectionManager.getModel(1701);
	}
	
	@Override
	public final int getCount() {
		return this.tab.queue.units.size();
	}
	
	/**
	 * Items are identified only by position; getView reads each unit straight from queue.units.
	 */
	@Override
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View rowView, ViewGroup parent) {
		RowHolder rowHolder;
		
		if (rowView == null) {
			rowHolder = new RowHolder(this);
			
			rowView = View.inflate(this.tab.tabContext, LayoutIds.queueItem, null);
			rowHolder.nameView = (TextView) rowView.findViewById(ViewIds.queueItemName);
			rowHolder.levelView = (TextView) rowView.findViewById(ViewIds.queueItemLevel);
			rowHolder.countView = (TextView) rowView.findViewById(ViewIds.queueItemStatus);
			rowHolder.rateView = (TextView) rowView.findViewById(ViewIds.queueItemRemaining);
			rowHolder.stockView = (TextView) rowView.findViewById(ViewIds.queueItemEndTime);
			rowHolder.timeView = (TextView) rowView.findViewById(ViewIds.queueItemTime);
			rowHolder.iconView = (ImageView) rowView.findViewById(ViewIds.queueItemIcon);
			rowHolder.buyButton = (Button) rowView.findViewById(ViewIds.queueItemBuy);
			rowHolder.sellButton = (Button) rowView.findViewById(ViewIds.queueItemSell);
			
			rowHolder.totalView = (TextView) rowView.findViewById(ViewIds.queueItemAmount);
			
			rowView.setTag(rowHolder);
		} else {
			rowHolder = (RowHolder) rowView.getTag();
		}
		
		// Flag 0 shows the time row and the buy button; flags 1 and 2 show the end-time and
		// remaining rows and the sell button. Other values leave whatever visibility a recycled
		// row already had.
		switch (((ArmyUnit) this.tab.queue.units.get(position)).flag) {
		case 0:
			rowView.findViewById(ViewIds.queueItemEndTimeRow).setVisibility(View.GONE);
			rowView.findViewById(ViewIds.queueItemRemainingRow).setVisibility(View.GONE);
			rowView.findViewById(ViewIds.queueItemTimeRow).setVisibility(View.VISIBLE);
			
			rowHolder.stockView.setVisibility(View.GONE);
			rowHolder.rateView.setVisibility(View.GONE);
			rowHolder.timeView.setVisibility(View.VISIBLE);
			
			rowHolder.buyButton.setVisibility(View.VISIBLE);
			rowHolder.sellButton.setVisibility(View.GONE);
			break;
		case 1:
		case 2:
			rowView.findViewById(ViewIds.queueItemEndTimeRow).setVisibility(View.VISIBLE);
			rowView.findViewById(ViewIds.queueItemRemainingRow).setVisibility(View.VISIBLE);
			rowView.findViewById(ViewIds.queueItemTimeRow).setVisibility(View.GONE);
			
			rowHolder.stockView.setVisibility(View.VISIBLE);
			rowHolder.rateView.setVisibility(View.VISIBLE);
			rowHolder.timeView.setVisibility(View.GONE);
			
			rowHolder.buyButton.setVisibility(View.GONE);
			rowHolder.sellButton.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
		// mode indexes the four-entry icon and label tables, so it must be 0 to 3.
		rowHolder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(QueueTab.iconIds[((ArmyUnit) this.tab.queue.units.get(position)).mode]));
		rowHolder.nameView.setText(QueueTab.labelIds[((ArmyUnit) this.tab.queue.units.get(position)).mode]);
		
		rowHolder.levelView.setText(((ArmyUnit) this.tab.queue.units.get(position)).level + "");
		
		// QueueTab.update lowers begin by 1000 on each timer tick, so this text counts down.
		rowHolder.rateView.setText(GameUtils.formatElapsedTime(((ArmyUnit) this.tab.queue.units.get(position)).begin));
		rowHolder.stockView.setText(GameUtils.formatDateTimeGmt(((ArmyUnit) this.tab.queue.units.get(position)).end));
		rowHolder.timeView.setText(GameUtils.formatDateTimeGmt(((ArmyUnit) this.tab.queue.units.get(position)).end));
		
		rowHolder.totalView.setText(((ArmyUnit) this.tab.queue.units.get(position)).amount + "");
		
		rowHolder.countView.setText(this.statusTexts[((ArmyUnit) this.tab.queue.units.get(position)).flag]);
		
		// New listeners are created on every bind, because a recycled row may now show a different
		// position.
		rowHolder.buyButton.setOnClickListener(new QueueItemClickListener(this, position));
		rowHolder.sellButton.setOnClickListener(new ItemDetailClickListener(this, position));
		
		return rowView;
	}
}
