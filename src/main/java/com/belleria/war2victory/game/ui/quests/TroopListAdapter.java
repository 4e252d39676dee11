/*
 * Feeds SummaryTab's list with a fixed nine rows, each labeled from UnitIdTables.factoryIds. For
 * each position it re-reads the unit's slots and looks for the slot whose unit level equals the
 * position. A match fills the row with that unit's icon, quality-colored name, positive bonuses
 * and HTML description; no match shows the empty layout. Rows are reused through the
 * TroopItemHolder kept as the view's tag, and that holder also receives the icon bitmap when it
 * loads later.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.packet.world.SlotInfo;
import com.belleria.war2victory.c.b.protocol.Unit;

import java.util.ArrayList;

final class TroopListAdapter extends BaseAdapter {

	/**
	 * Reassigned from owner.unit.slots at the start of every getView call.
	 */
	ArrayList troops;
	final SummaryTab owner;

	TroopListAdapter(SummaryTab summaryTab) {
		super();
		owner = summaryTab;
	}

	@Override
	public final int getCount() {
		// The count is fixed at nine, whatever the slot list holds, so positions 0 to 8 must be
		// valid indexes into UnitIdTables.factoryIds.
		return 9;
	}

	@Override
	public final Object getItem(int position) {
		// Items are just their positions; getView finds the slot data itself.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		troops = owner.unit.slots;
		// A fresh holder is made on each call. For a recycled view it is replaced by the one in
		// the tag, whose views are already looked up.
		TroopItemHolder holder = new TroopItemHolder(this, this);
		if (convertView == null) {
			convertView = View.inflate(owner.context, LayoutIds.troopSlotItem, null);
			holder.emptyLayout = (LinearLayout) convertView.findViewById(ViewIds.slotEmptyLayout);
			holder.hiddenButton = (Button) convertView.findViewById(ViewIds.slotHiddenButton);
			holder.detailLayout = (LinearLayout) convertView.findViewById(ViewIds.slotDetailLayout);
			holder.icon = (ImageView) convertView.findViewById(ViewIds.slotIcon);
			holder.nameText = (TextView) convertView.findViewById(ViewIds.slotName);
			holder.attackText = (TextView) convertView.findViewById(ViewIds.slotAttackText);
			holder.defenseText = (TextView) convertView.findViewById(ViewIds.slotDefenseText);
			holder.moraleText = (TextView) convertView.findViewById(ViewIds.slotMoraleText);
			holder.speedText = (TextView) convertView.findViewById(ViewIds.slotSpeedText);
			holder.rangeText = (TextView) convertView.findViewById(ViewIds.slotRangeText);
			holder.descText = (TextView) convertView.findViewById(ViewIds.slotDescText);
			holder.attackRow = (LinearLayout) convertView.findViewById(ViewIds.slotAttackRow);
			holder.defenseRow = (LinearLayout) convertView.findViewById(ViewIds.slotDefenseRow);
			holder.moraleRow = (LinearLayout) convertView.findViewById(ViewIds.slotMoraleRow);
			holder.speedRow = (LinearLayout) convertView.findViewById(ViewIds.slotSpeedRow);
			holder.rangeRow = (LinearLayout) convertView.findViewById(ViewIds.slotRangeRow);
			holder.actionButton = (Button) convertView.findViewById(ViewIds.slotActionButton);
			holder.actionButton.setVisibility(View.GONE);
			holder.positionText = (TextView) convertView.findViewById(ViewIds.slotPositionText);
			// Both buttons are hidden once, when the row is inflated, and recycled rows keep them
			// hidden because nothing here shows them again.
			holder.hiddenButton.setVisibility(View.GONE);
			convertView.setTag(holder);
		} else {
			holder = (TroopItemHolder) convertView.getTag();
		}

		if (troops.size() > 0) {
			// Search for slot content
			SlotInfo slot = null;
			// This is a linear search, and the first match wins. If two slots share a level,
			// only the earlier one is shown. A position with no match is drawn empty.
			for (int i = 0; i < troops.size(); i++) {
				if (((SlotInfo)troops.get(i)).unit.level == position) {
					slot = (SlotInfo)troops.get(i);
					break;
				}
			}

			if (slot != null) {
				// Set UI with content
				holder.emptyLayout.setVisibility(View.GONE);
				holder.detailLayout.setVisibility(View.VISIBLE);

				// Set unit icon
				Context context = owner.context;
				// The icon is looked up by the unit's quality with type 2 and the row's holder as
				// callback, so a late bitmap lands on this row's icon.
				Bitmap bitmap = BitmapCache.getSharedInstance().loadImageByKey(slot.unit.quality, 2, holder);
				if (bitmap != null) {
					holder.icon.setImageBitmap(bitmap);
				} else {
					holder.icon.setImageResource(DrawableIds.defaultIcon);
				}

				// Set unit name and color
				holder.nameText.setText(slot.unit.name);
				Unit unit = slot.unit;
				TextView textView = holder.nameText;
				// Quality 4 to 6 gives the mid color, 7 to 8 high and 9 to 10 top. Anything else,
				// such as 2 or 11, stays low, so quality 7 gives qualityHigh.
				int color = owner.context.getResources().getColor(ColorIds.qualityLow);
				if (unit.quality >= 4 && unit.quality <= 6) {
					color = owner.context.getResources().getColor(ColorIds.qualityMid);
				} else if (unit.quality >= 7 && unit.quality <= 8) {
					color = owner.context.getResources().getColor(ColorIds.qualityHigh);
				} else if (unit.quality >= 9 && unit.quality <= 10) {
					color = owner.context.getResources().getColor(ColorIds.qualityTop);
				}
				textView.setTextColor(color);

				// Set bonuses
				String s = owner.context.getString(StringIds.slotBonusFormat);
				// Each bonus row is shown only for a positive value, which is then written with
				// the slot bonus format; slotNo feeds the attack row and slotA the range row.
				holder.attackRow.setVisibility(slot.slotNo > 0 ? View.VISIBLE : View.GONE);
				if (slot.slotNo > 0) {
					holder.attackText.setText(String.format(s, Integer.valueOf(slot.slotNo)));
				}
				holder.defenseRow.setVisibility(slot.slotC > 0 ? View.VISIBLE : View.GONE);
				if (slot.slotC > 0) {
					holder.defenseText.setText(String.format(s, Integer.valueOf(slot.slotC)));
				}
				holder.moraleRow.setVisibility(slot.slotType > 0 ? View.VISIBLE : View.GONE);
				if (slot.slotType > 0) {
					holder.moraleText.setText(String.format(s, Integer.valueOf(slot.slotType)));
				}
				holder.speedRow.setVisibility(slot.slotB > 0 ? View.VISIBLE : View.GONE);
				if (slot.slotB > 0) {
					holder.speedText.setText(String.format(s, Integer.valueOf(slot.slotB)));
				}
				holder.rangeRow.setVisibility(slot.slotA > 0 ? View.VISIBLE : View.GONE);
				if (slot.slotA > 0) {
					holder.rangeText.setText(String.format(s, Integer.valueOf(slot.slotA)));
				}

				// Set description
				if (unit.description.equals("")) {
					holder.descText.setVisibility(View.GONE);
				} else {
					holder.descText.setVisibility(View.VISIBLE);
					// Newlines become <br /> tags because Html.fromHtml treats a raw newline as a
					// space. The result is written back into the unit, so later calls find no
					// newlines left to replace.
					unit.description = unit.description.replace("\n", "<br />");
					holder.descText.setText(Html.fromHtml(unit.description));
				}
			} else {
				holder.emptyLayout.setVisibility(View.VISIBLE);
				holder.detailLayout.setVisibility(View.GONE);
			}
		} else {
			holder.emptyLayout.setVisibility(View.VISIBLE);
			holder.detailLayout.setVisibility(View.GONE);
		}

		// The position label is set for every row, filled or empty.
		holder.positionText.setText(UnitIdTables.factoryIds[position]);
		return convertView;
	}
}
