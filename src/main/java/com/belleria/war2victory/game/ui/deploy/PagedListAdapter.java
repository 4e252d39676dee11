/*
 * Adapts the cached 1126 page data to the list. rebuildEntries flattens each TimedSlots group into
 * ListEntry rows kept in the owning PagedListTab.entries, and getView binds a row from those
 * entries. pageInfo must already hold the latest reply, which is why the tab calls rebuildEntries
 * and then notifyDataSetChanged after each page response. Because the rows live on the tab, the
 * tab's per-second countdown and removals show up at the next getView without a rebuild.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.message2.SlotEntry;
import com.belleria.war2victory.net.message2.TimedSlots;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

/**
 * 分页列表适配器
 */
final class PagedListAdapter extends BaseAdapter{
	
	final PagedListTab owner;

	public PagedListAdapter(PagedListTab ownerPagedListTab) {
		this.owner = ownerPagedListTab;
		rebuildEntries();
	}

	/**
	 * Clears and refills the existing list rather than replacing it, so the reference the tab
	 * holds stays valid. Example: groups with counts 2 and 1 give three rows, and only the first
	 * row of the second group is marked, because the first group's first row is excluded by i > 0.
	 */
	public final void rebuildEntries() {
		if(owner.entries == null){
			owner.entries = new ArrayList();
		}
		owner.entries.clear();

		for(int i = 0; i < owner.pageInfo.itemCount; i++){
			for(int j = 0; j < ((TimedSlots)owner.pageInfo.items.get(i)).count; j++) {
				ListEntry listEntry = new ListEntry(owner);
				listEntry.item = (SlotEntry)((TimedSlots)owner.pageInfo.items.get(i)).entries.get(j);
				// Every row of a group starts with the same remaining time, the group's
				// durationMs.
				listEntry.remainingTime = ((TimedSlots)owner.pageInfo.items.get(i)).durationMs;
				listEntry.firstInGroup = i > 0 && j == 0;
				owner.entries.add(listEntry);
			}
		}
	}

	@Override
	public final int getCount() {
		return owner.entries.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself; rows are read from owner.entries directly, not through
		// getItem.
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View contentView, ViewGroup parent) {
		ItemViewHolder holder;
		
		if(contentView == null) {
			// A row is inflated only when there is no recycled view; otherwise the holder stored
			// in the tag supplies the views.
			contentView = LayoutInflater.from(owner.context).inflate(LayoutIds2.deployingItem, null);
			holder = new ItemViewHolder(this);
			holder.titleText = (TextView)contentView.findViewById(ViewIds.itemTitleText);
			holder.countText = (TextView)contentView.findViewById(ViewIds.itemCountText);
			holder.iconView = (ImageView)contentView.findViewById(ViewIds.itemIcon);
			holder.timeText = (TextView)contentView.findViewById(ViewIds.itemTimeText);
			holder.statusText = (TextView)contentView.findViewById(ViewIds.itemStatusText);
			holder.actionButton = (Button)contentView.findViewById(ViewIds.itemActionButton);
			holder.groupMarker = (ImageView)contentView.findViewById(ViewIds.itemGroupMarker);
			contentView.setTag(holder);
		}
		else {
			holder = (ItemViewHolder)contentView.getTag();
		}
		
		// The contribution value of packet 206 picks the row of the title tables, and a value of
		// zero picks codeTableE over codeTableF for the icon.
		GameStatePacket packet = (GameStatePacket)NetManager.getInstance().getPacket(206);
		
		// 区分国家
		if(GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39){
			// The unit type (amount) counts from 1, so type 1 reads index 0.
			holder.titleText.setText(CodeTables.codeTableGroupsB[packet.contribution][((ListEntry)owner.entries.get(position)).item.amount - 1]);
		} else {
			holder.titleText.setText(CodeTables.codeTableGroupsA[packet.contribution][((ListEntry)owner.entries.get(position)).item.amount - 1]);
		}
		// 数量
		holder.countText.setText("" + ((ListEntry)owner.entries.get(position)).item.time);
		
		if(packet.contribution == 0) {
			holder.iconView.setImageResource(CodeTables.codeTableE[((ListEntry)owner.entries.get(position)).item.amount - 1]);
		} else {
			holder.iconView.setImageResource(CodeTables.codeTableF[((ListEntry)owner.entries.get(position)).item.amount - 1]);
		}
		
		holder.statusText.setText(StringIds2.deployingStatus);
		holder.statusText.setTextColor(owner.context.getResources().getColor(ColorIds.deployingStatusColor));
		holder.timeText.setText(GameUtils.formatElapsedTime(((ListEntry)owner.entries.get(position)).remainingTime));
		holder.groupMarker.setVisibility(((ListEntry)owner.entries.get(position)).firstInGroup ? View.VISIBLE : View.GONE);
		// A new listener is set on every bind, because a recycled row may now show a different
		// position.
		holder.actionButton.setOnClickListener(new ItemActionListener(this, position));
		
		return contentView;
	}
}
