/*
 * Lists either units or events from the world state packet that NetManager holds under 1103,
 * chosen by showOwn. getCount and getView fetch that packet again on each call and store it in
 * data, so the list follows whichever packet NetManager holds at that moment. getItem and
 * getItemId use the one fetched last. Each row shows an icon, a name from lookup tables and a
 * value, with some negative unit values shown as text.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.EventEntry;
import com.belleria.war2victory.net.message2.UnitEntry;
import com.belleria.war2victory.net.message2.WorldStateUpdatePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class RecordAdapter extends BaseAdapter {
	private final boolean showOwn;

	private Context context;

	private WorldStateUpdatePacket data;

	/**
	 * This packet is replaced by the first getCount or getView call.
	 */
	public RecordAdapter(Context context, boolean aShowOwn, WorldStateUpdatePacket packet) {
		this.data = packet;
		this.showOwn = aShowOwn;
		this.context = context;
	}

	@Override
	public final int getCount() {
		data = (WorldStateUpdatePacket) NetManager.getInstance().getPacket(1103);
		// Counts come from the packet's own count fields, not from the size of its lists.
		return showOwn ? (int) data.unitCount : (int) data.slotCount;
	}

	@Override
	public final Object getItem(int position) {
		return showOwn ? data.units.get(position) : data.events.get(position);
	}

	@Override
	public final long getItemId(int position) {
		long itemId;

		// The id is the kind of the unit or event, not the position.
		if (showOwn) {
			UnitEntry unit = (UnitEntry) data.units.get(position);
			itemId = unit.kind;
		} else {
			EventEntry record = (EventEntry) data.events.get(position);
			itemId = record.kind;
		}

		return itemId;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v;

		data = (WorldStateUpdatePacket) NetManager.getInstance().getPacket(1103);

		GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().getPacket(206);

		RecordHolder holder;

		if (null == convertView) {
			if (showOwn) {
				v = View.inflate(context, LayoutIds2.recordItemOwn, null);
			} else {
				v = View.inflate(context, LayoutIds2.recordItemOther, null);
			}

			holder = new RecordHolder(this);

			holder.icon = (ImageView) v.findViewById(ViewIds.recordIcon);
			holder.nameView = (TextView) v.findViewById(ViewIds.recordName);
			holder.valueView = (TextView) v.findViewById(ViewIds.recordValue);

			v.setTag(holder);
		} else {
			v = convertView;

			holder = (RecordHolder) v.getTag();
		}

		long value = 0;

		int nameResId = CodeTables.codeTableE[0];
		// Defaults for a row with no entry; a GameConfig.retryLimit of 38 or 39 selects group
		// table B, and any other value selects table A.
		int detailResId = GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39 ? CodeTables.codeTableGroupsB[0][0]
				: CodeTables.codeTableGroupsA[0][0];

		if (showOwn && data.units.size() > 0) {
			UnitEntry unit = (UnitEntry) data.units.get(position);

			// Unit kinds count from 1, so kind - 1 is the table slot; a contribution of 0 picks
			// table E for the icon and any other value table F, and contribution also picks the
			// row of the detail group table.
			nameResId = gameState.contribution == 0 ? CodeTables.codeTableE[unit.kind - 1]
					: CodeTables.codeTableF[unit.kind - 1];

			detailResId = GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39 ? CodeTables.codeTableGroupsB[gameState.contribution][unit.kind - 1]
					: CodeTables.codeTableGroupsA[gameState.contribution][unit.kind - 1];

			value = unit.value;
		} else if (data.events.size() > 0) {
			EventEntry record = (EventEntry) data.events.get(position);

			// Event kinds index these tables directly, with no offset.
			nameResId = UnitIdTables.fighterIds[record.kind];
			detailResId = UnitIdTables.radarIds[record.kind];

			value = record.time;

			// Clears any background a recycled view had.
			holder.icon.setBackgroundResource(0);
		}

		// The icon comes from nameResId and the row's text from detailResId.
		holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(nameResId));

		StringBuilder name = new StringBuilder(context.getText(detailResId));
		holder.nameView.setText(name);

		// Negative values from -3 to -12 are special codes shown as text instead of a number
		if (showOwn && value < 0) {
			// Maps -3 through -12 to table slots 2 through 11, i.e. -value - 1, so -7 gives slot
			// 6; any other negative value keeps slot 0.
			int tableIndex = 0;

			if (value == -3) {
				tableIndex = 2;
			} else if (value == -4) {
				tableIndex = 3;
			} else if (value == -5) {
				tableIndex = 4;
			} else if (value == -6) {
				tableIndex = 5;
			} else if (value == -7) {
				tableIndex = 6;
			} else if (value == -8) {
				tableIndex = 7;
			} else if (value == -9) {
				tableIndex = 8;
			} else if (value == -10) {
				tableIndex = 9;
			} else if (value == -11) {
				tableIndex = 10;
			} else if (value == -12) {
				tableIndex = 11;
			}

			holder.valueView.setText(UnitIdTables.defenseIds[tableIndex]);
		} else {
			// Event rows always take this path.
			holder.valueView.setText(GameUtils.formatNumberWithCommas(value));
		}

		return v;
	}

}
