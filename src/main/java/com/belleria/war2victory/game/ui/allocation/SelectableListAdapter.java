/*
 * List adapter over the item records of cached packet 1207. Each record is drawn as a row with a
 * checkbox, a formatted title, a status subtitle, a quantity, an icon and an action button.
 * Selection lives in the owning SelectionTab's selectedIds as item ranks rather than positions, so
 * getView recomputes each checkbox from that list. A row click toggles selection through
 * RowToggleListener. The action button fills order through ItemDetailClickListener, and setHandler
 * passes order on.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.ItemListPacket;
import com.belleria.war2victory.net.detail.ItemRecord;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TradePacket;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.util.GameUtils;

final class SelectableListAdapter extends BaseAdapter implements
                                                     HandlerSetter {

	/**
	 * Fetched once in the constructor, and getCount and getView read this same reference
	 * afterwards.
	 */
	private final ItemListPacket data;

	/**
	 * Reused for the subtitle text and emptied before each use.
	 */
	private StringBuilder textBuilder = new StringBuilder();

	/**
	 * Set by ItemDetailClickListener just before setHandler reads it.
	 */
	TradePacket order;

	final SelectionTab owner;

	public SelectableListAdapter(final SelectionTab slot) {
		owner = slot;
		data = (ItemListPacket) NetManager.getInstance().getPacket(
				1207);
	}

	/**
	 * Adds each item's rank once and keeps any ranks already selected. It then redraws so the
	 * checkboxes update.
	 */
	public final void selectAll() {
		int length = data.items.size();

		Integer rank;
		for (int i = 0; i < length; i++) {
			rank = ((ItemRecord) data.items.get(i)).rank;

			if (!owner.selectedIds.contains(rank)) {
				owner.selectedIds.add(rank);
			}
		}

		this.notifyDataSetChanged();
	}

	@Override
	public final void setHandler(final MessageHandler handler) {
		handler.handle(order);
	}

	@Override
	public final int getCount() {
		return data.items.size();
	}

	@Override
	public final Object getItem(final int position) {
		// Returns the position itself, not the record.
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {
		ItemRecord unit = (ItemRecord) data.items.get(position);
		Integer rank = unit.rank;

		RowViewHolder holder;

		View view = null;

		// A new row is inflated and its views are cached in a holder tag. A recycled row takes its
		// holder back from the tag.
		if (convertView == null) {
			view = LayoutInflater.from(owner.context).inflate(LayoutIds2.selectionRow,
					null);

			holder = new RowViewHolder(this);
			holder.checkBox = (CheckBox) view.findViewById(ViewIds.rowCheckBox);
			holder.titleText = (TextView) view.findViewById(ViewIds.rowTitle);
			holder.subtitleText = (TextView) view.findViewById(ViewIds.rowSubtitle);
			holder.iconView = (ImageView) view.findViewById(ViewIds.rowIcon);
			holder.quantityText = (TextView) view.findViewById(ViewIds.rowQuantity);

			holder.actionButton = (Button) view.findViewById(ViewIds.rowActionButton);

			convertView = view;

			convertView.setTag(holder);
		} else {
			view = convertView;

			holder = (RowViewHolder) convertView.getTag();
		}

		// Update reusable childs using the current ItemRecord data.
		holder.quantityText.setText(unit.label);
		// Set on every bind because a recycled row still shows the previous row's check state.
		holder.checkBox.setChecked(owner.selectedIds.contains(rank));

		String format = owner.context
				.getString(StringIds2.itemRowFormat);

		// level is used directly as an index into missileIds, so it must lie within that table.
		String wmLevel = owner.context
				.getString(UnitIdTables.missileIds[unit.level]);

		// The format is filled with the level string, then height, width and kind.
		String content = String.format(format, wmLevel,
				unit.height, ((ItemRecord) data.items.get(position)).width,
				((ItemRecord) data.items.get(position)).kind);

		holder.titleText.setText(content);

		// get the current item state.
		if (unit.flag == 2) {
			// Clears the text left from the previous row before building this one.
			textBuilder.delete(0, textBuilder.length());

			textBuilder.append(owner.getContext().getString(
					UnitIdTables.shieldIds[unit.flag]));
			textBuilder.append("(");
			// Milliseconds are converted to whole seconds. For example, an expireTime of 60000
			// minus an offset of 5000 gives 55 seconds.
			textBuilder.append(GameUtils
					.formatDurationSeconds((int) ((unit.expireTime - SelectionTab.timeOffset) / 1000)));
			textBuilder.append(")");

			holder.subtitleText.setText(textBuilder.toString());
		} else {
			// Other flags show only the table text, with no countdown.
			holder.subtitleText
					.setText(UnitIdTables.shieldIds[unit.flag]);
		}

		// set the item icon.
		holder.iconView.setImageBitmap(GameActivity.activeInstance
				.getGameSession()
				.getWorldMap()
				.getDefaultImage());

		// A new listener is made on every bind so that the button acts on the record now shown,
		// not the one the recycled row held before.
		holder.actionButton.setOnClickListener(new ItemDetailClickListener(
				this, unit));

		// bind item selection for every one of convertView.
		view.setOnClickListener(new RowToggleListener(
				this, holder, rank));

		return view;
	}
}
