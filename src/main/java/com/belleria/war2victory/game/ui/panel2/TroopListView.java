/*
 * Bottom-bar page listing the entries of a RecordListPacket through TroopListAdapter, with a
 * footer showing the packet's count. Clicking a row opens TroopDetailView for that position on the
 * same packet, and refresh() redraws rows and the count after the packet changes. getIconRes is
 * also used by the adapter and the detail page to map a type id to one of nine icons.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.RecordListPacket;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class TroopListView extends BottomBarPage {
	/**
	 * Package-private so the adapter, the click listener and the detail page all share this one
	 * packet.
	 */
	RecordListPacket troopList;
	private ListView listView;
	private TextView countLabel;
	private TroopListAdapter listAdapter;
	public static final int[] iconIds = new int[] { DrawableIds.troopTypeIcon1,
			DrawableIds.troopTypeIcon2, DrawableIds.troopTypeIcon3, DrawableIds.troopTypeIcon4, DrawableIds.troopTypeIcon5,
			DrawableIds.troopTypeIcon6, DrawableIds.troopTypeIcon7, DrawableIds.troopTypeIcon8, DrawableIds.troopTypeIcon9 };

	public TroopListView(Context context, RecordListPacket list) {
		super(context, null);
		this.troopList = list;
		this.setTitleRes(StringIds2.troopListTitle);
		this.build();
	}

	/**
	 * Type ids 1 to 9 map to iconIds[id - 1]; anything else, such as 0 or 10, falls back to the
	 * first icon.
	 */
	public static int getIconRes(int typeId) {
		int index = typeId - 1;
		if (index < 0 || index >= iconIds.length) {
			index = 0;
		}

		return iconIds[index];
	}

	private void refreshCountLabel() {
		// The label exists only after createFooterView, so earlier calls are skipped.
		if (this.countLabel != null) {
			String countString = this.getContext().getString(StringIds2.troopCountFormat,
					new Object[] { Integer.valueOf(this.troopList.count) });
			this.countLabel.setText(countString);
		}

	}

	@Override
	public final View createFooterView() {
		RelativeLayout footerLayout = (RelativeLayout) View.inflate(
				this.getContext(), LayoutIds2.troopListFooter, (ViewGroup) null);
		this.countLabel = (TextView) footerLayout
				.findViewById(ViewIds.troopCountLabel);
		this.refreshCountLabel();
		return footerLayout;
	}

	@Override
	public final void refresh() {
		if (this.listAdapter != null) {
			this.listAdapter.notifyDataSetChanged();
		}

		this.refreshCountLabel();
	}

	@Override
	public final View createContentView() {
		LinearLayout contentLayout = (LinearLayout) View.inflate(
				this.getContext(), LayoutIds2.troopListViewContent, (ViewGroup) null);
		this.listView = (ListView) contentLayout
				.findViewById(ViewIds.troopList);
		this.listAdapter = new TroopListAdapter(this);
		this.listView.setAdapter(this.listAdapter);
		this.listView.setScrollbarFadingEnabled(false);
		// Divider height is in pixels.
		this.listView.setDividerHeight(8);
		this.listView.setOnItemClickListener(new TroopItemClickListener(this));
		return contentLayout;
	}

	@Override
	public final void onTransitionEnd() {
	}
}
