/*
 * Static helpers for rows that have no adapter of their own: createView inflates the unit row
 * layout and fills an ItemHolder, and bindItem fills that holder from the unit at a given index of
 * holder.items. bindItem attaches ConfirmClickListener to rows whose rank is not 2 and
 * RetryClickListener to rank-2 rows. It swaps in AcceptClickListener when a rank-2 unit's
 * coordinates match an entry in packet 501 or an item in packet 1207. The Accept, Confirm and
 * Retry listeners all write into the one static sharedState message before they run their task.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.ItemListPacket;
import com.belleria.war2victory.net.detail.ItemRecord;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

/**
 * Static helpers that build and bind unit rows through ItemHolder.
 */
public final class ItemViews {
	/**
	 * One message object shared by three listener classes; each click overwrites the fields it
	 * uses, and any fields it skips keep their earlier values.
	 */
	static UnitDataMessage sharedState = new UnitDataMessage();

	public static View createView(ItemHolder holder) {
		// Inflates with the active GameActivity as context, so one must be set before rows are
		// built.
		View view = LayoutInflater.from(GameActivity.activeInstance).inflate(LayoutIds2.unitItem, null);

		holder.icon = (ImageView) view.findViewById(ViewIds.unitIcon);
		holder.nameView = (TextView) view.findViewById(ViewIds.unitName);
		holder.levelView = (TextView) view.findViewById(ViewIds.unitLevel);
		holder.valueView = (TextView) view.findViewById(ViewIds.unitValue);
		holder.extraView = (TextView) view.findViewById(ViewIds.unitExtra);
		holder.detailView = (TextView) view.findViewById(ViewIds.unitDetail);
		holder.timeLabel = (TextView) view.findViewById(ViewIds.unitTimeLabel);
		holder.timeView = (TextView) view.findViewById(ViewIds.unitTime);
		holder.actionButton = (Button) view.findViewById(ViewIds.unitActionButton);

		// The tag lets callers recover the holder from a recycled view.
		view.setTag(holder);
		return view;
	}

	/**
	 * The name, value, level, detail and extra views get the color; the time views keep theirs.
	 */
	public static void setTextColors(ItemHolder holder, int color) {
		holder.nameView.setTextColor(color);
		holder.valueView.setTextColor(color);
		holder.levelView.setTextColor(color);
		holder.detailView.setTextColor(color);
		holder.extraView.setTextColor(color);
	}

	/**
	 * holder.items must be set first and index must be within it; panel supplies the listener page
	 * that the click handlers send.
	 */
	public static void bindItem(ItemHolder holder, int index, ObserverPanel panel) {
		UnitRecord unit = (UnitRecord) holder.items.get(index);

		Context context = GameActivity.activeInstance;

		int[] nameResIds = UnitIdTables.portIds;
		int[] iconDrawableIds = UnitIdTables.bomberIds;

		holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(iconDrawableIds[unit.level]));
		holder.nameView.setText(nameResIds[unit.level]);

		String missileName;
		// Same rule as ItemListAdapter: a tier of 50 or more uses the unit's text, 0 to 49 a table
		// string, and a negative tier the no-place text.
		if (unit.tier >= 50) {
			missileName = unit.extra;
		} else if (unit.tier >= 0) {
			missileName = context.getResources().getText(UnitIdTables.missileIds[unit.tier]).toString();
		} else {
			missileName = context.getText(StringIds2.noPlaceName).toString();
		}

		// x below 0 gives the name alone; x of 0 or a non-negative tier adds "[x,y]"; a positive x
		// with a negative tier shows only the coordinates.
		if (unit.x < 0) {
			holder.detailView.setText(missileName);
		} else if (unit.x <= 0 || unit.tier >= 0) {
			holder.detailView.setText(missileName + "[" + unit.x + "," + unit.y + "]");
		} else {
			holder.detailView.setText("[" + unit.x + "," + unit.y + "]");
		}

		// The long literal makes the product long, so a large timeB cannot overflow int; e.g.
		// timeB 90 gives 90000.
		holder.timeView.setText(GameUtils.formatElapsedTime(unit.timeB * 1000L));

		if (unit.timeB > 0) {
			holder.timeView.setVisibility(View.VISIBLE);
			holder.timeLabel.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the views' space, so rows with and without a time line up.
			holder.timeView.setVisibility(View.INVISIBLE);
			holder.timeLabel.setVisibility(View.INVISIBLE);
		}

		int[] defenseLevelResIds = UnitIdTables.airIds;

		if (unit.rank >= 0) {
			holder.valueView.setText(defenseLevelResIds[unit.rank]);
		} else {
			// A negative rank falls back to entry 4.
			holder.valueView.setText(defenseLevelResIds[4]);
		}

		if (unit.rank == 2) {
			// Retry is the default here; the accept listener below replaces it when a match is
			// found.
			holder.actionButton.setText(StringIds2.actionButtonText);
			holder.actionButton.setOnClickListener(new RetryClickListener(holder, index, panel));

			int color = context.getResources().getColor(ColorIds.highlightText);
			setTextColors(holder, color);

			EntryListPacket entryList = (EntryListPacket) NetManager.getInstance().getPacket(501);
			ItemListPacket itemList = (ItemListPacket) NetManager.getInstance().getPacket(1207);

			// The flags are stored on the unit itself and are computed afresh on each bind.
			unit.flagA = false;
			unit.flagB = false;

			// flagA: the target coordinates match a known entry or item
			for (int i = 0; i < entryList.count; i++) {
				EntryRecord entry = (EntryRecord) entryList.entries.get(i);

				if (entry.count == unit.x && entry.price == unit.y) {
					unit.flagA = true;
					break;
				}

				unit.flagA = false;
			}

			// The item list is searched only when no entry matched.
			if (!unit.flagA) {
				for (int i = 0; i < itemList.count; i++) {
					ItemRecord item = (ItemRecord) itemList.items.get(i);

					if (item.height == unit.x && item.width == unit.y) {
						unit.flagA = true;
						break;
					} else {
						unit.flagA = false;
					}
				}
			}

			// flagB: the origin coordinates match a known entry
			for (int i = 0; i < entryList.count; i++) {
				EntryRecord entry = (EntryRecord) entryList.entries.get(i);

				// Compares cost with the entry's count and count with its price; e.g. cost 10 and
				// count 20 match an entry with count 10 and price 20.
				if (entry.count == unit.cost && entry.price == unit.count) {
					unit.flagB = true;
					break;
				}

				unit.flagB = false;
			}

			if (unit.flagB || unit.flagA) {
				holder.actionButton.setText(StringIds2.acceptButtonText);
				// Enabled again because AcceptClickListener disables the button on click and rows
				// get rebound.
				holder.actionButton.setEnabled(true);
				holder.actionButton.setOnClickListener(new AcceptClickListener(holder, unit));
			}

			// Rank-2 rows hide the time even when timeB is positive, overriding the check above.
			holder.timeView.setVisibility(View.INVISIBLE);
			holder.timeLabel.setVisibility(View.INVISIBLE);
		} else {
			int color = context.getResources().getColor(ColorIds.normalText);
			setTextColors(holder, color);

			// The name gets its own color after the shared one has been applied.
			color = context.getResources().getColor(ColorIds.nameText);
			holder.nameView.setTextColor(color);

			holder.actionButton.setText(StringIds2.actionButtonText);
			holder.actionButton.setOnClickListener(new ConfirmClickListener(holder, index, panel));
		}
	}
}
