/*
 * Feeds a ListView with unit rows from one of two lists in the formation packet that NetManager
 * holds under 1002, chosen once in the constructor by showOwn. Each row reuses an ItemHolder
 * stored as the view's tag. getView fills the icon, name, location text and value from lookup
 * tables and attaches an ItemClickListener for the row's unit. An empty list is shown as a single
 * cached text row.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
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
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAdapter extends BaseAdapter {
	BasePage parentPanel;

	private TextView emptyView;
	private boolean showOwn;
	private List items;
	private Context context;

	public ItemListAdapter(Context context, boolean aShowOwn) {
		this.context = context;
		this.showOwn = aShowOwn;

		// The list reference is taken once here; later refreshes redraw whatever this same list
		// object holds.
		FormationPacket listPacket = (FormationPacket) NetManager.getInstance().getPacket(1002);

		if (this.showOwn) {
			this.items = listPacket.zeroList;
		} else {
			this.items = listPacket.oneList;
		}

		// Either list may be absent; an empty list keeps the size() calls in getCount and getView
		// from failing.
		if (null == this.items) {
			this.items = new ArrayList(0);
		}
	}

	@Override
	public final int getCount() {
		int length = items.size();

		// Reports one row when the list is empty so that the placeholder text row from getView is
		// shown.
		return length <= 0 ? 1 : length;
	}

	@Override
	public final Object getItem(int index) {
		// Returns the position, not the unit; getView reads units straight from items.
		return index;
	}

	@Override
	public final long getItemId(int index) {
		return 0;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		View view;

		if (this.items.size() <= 0) {
			// The placeholder is inflated once and reused on later calls.
			if (this.emptyView == null) {
				this.emptyView = (TextView) View.inflate(this.context, LayoutIds2.emptyText, null);
				this.emptyView.setText(this.context.getText(StringIds2.emptyItemList));
				this.emptyView.setTextColor(this.context.getResources().getColor(ColorIds.normalText));
			}

			view = this.emptyView;
		} else {
			if (convertView == null) {
				view = View.inflate(this.context, LayoutIds2.unitItem, null);

				ItemHolder holder = new ItemHolder(this, (byte) 0);

				holder.icon = (ImageView) view.findViewById(ViewIds.unitIcon);
				holder.nameView = (TextView) view.findViewById(ViewIds.unitName);
				holder.levelView = (TextView) view.findViewById(ViewIds.unitLevel);
				holder.valueView = (TextView) view.findViewById(ViewIds.unitValue);
				holder.extraView = (TextView) view.findViewById(ViewIds.unitExtra);
				holder.detailView = (TextView) view.findViewById(ViewIds.unitDetail);
				holder.timeLabel = (TextView) view.findViewById(ViewIds.unitTimeLabel);
				holder.timeView = (TextView) view.findViewById(ViewIds.unitTime);
				holder.actionButton = (Button) view.findViewById(ViewIds.unitActionButton);

				// Tagging the holder lets a recycled view skip the findViewById calls on its next
				// bind.
				view.setTag(holder);
			} else {
				view = convertView;
			}

			ItemHolder holder = (ItemHolder) view.getTag();
			UnitRecord unit = (UnitRecord) this.items.get(index);

			int[] missileNameResIds = UnitIdTables.portIds;
			int[] iconDrawableIds = UnitIdTables.bomberIds;

			// level indexes both the icon table and the name table, so it must be a valid index
			// into both.
			holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(iconDrawableIds[unit.level]));
			holder.nameView.setText(missileNameResIds[unit.level]);

			String missileName;
			// A tier of 50 or more uses the unit's own text, 0 to 49 a table string, and a
			// negative tier the no-place text.
			if (unit.tier >= 50) {
				missileName = unit.extra;
			} else if (unit.tier >= 0) {
				missileName = context.getResources().getText(UnitIdTables.missileIds[unit.tier]).toString();
			} else {
				missileName = context.getText(StringIds2.noPlaceName).toString();
			}

			// x below 0 shows the name alone; x of 0 or a non-negative tier adds "[x,y]", e.g.
			// tier 3, x 12, y 40 gives "name[12,40]"; x above 0 with a negative tier shows only
			// "[12,40]".
			if (unit.x < 0) {
				holder.detailView.setText(missileName);
			} else if (unit.x <= 0 || unit.tier >= 0) {
				holder.detailView.setText(missileName + "[" + unit.x + "," + unit.y + "]");
			} else {
				holder.detailView.setText("[" + unit.x + "," + unit.y + "]");
			}

			// This adapter never shows a time, and GONE also frees the space the two views would
			// take.
			holder.timeLabel.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);

			int[] defenseLevelResIds = UnitIdTables.airIds;

			// A negative rank falls back to entry 4 of the table.
			if (unit.rank >= 0) {
				holder.valueView.setText(defenseLevelResIds[unit.rank]);
			} else {
				holder.valueView.setText(defenseLevelResIds[4]);
			}

			int color = this.context.getResources().getColor(ColorIds.nameText);

			holder.nameView.setTextColor(color);
			holder.actionButton.setText(StringIds2.actionButtonText);
			// A new listener on each bind, so a recycled row never keeps the unit of the row it
			// showed before.
			holder.actionButton.setOnClickListener(new ItemClickListener(this, unit));
		}

		return view;
	}
}
