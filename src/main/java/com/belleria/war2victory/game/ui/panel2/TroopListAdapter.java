/*
 * List adapter for TroopListView that renders each ItemEntry2 in the owner's troopList as a row
 * with icon, name, count, progress and description. It reads troopList from the owner on every
 * call and caches each row's views in a TroopViewHolder stored as the row's tag.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.ItemEntry2;

final class TroopListAdapter extends BaseAdapter {
	final TroopListView owner;

	public TroopListAdapter(TroopListView owner) {
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		// The size tracks the owner's shared list, which is why TroopListView.refresh notifies
		// this adapter after the list changes.
		return this.owner.troopList.entries.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.owner.troopList.entries.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Position doubles as the id, so ids are not stable if entries move.
		return (long) position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.owner.getContext()).inflate(
					LayoutIds2.troopListItem, (ViewGroup) null);
			holder = new TroopViewHolder(this);
			((TroopViewHolder) holder).iconView = (ImageView) convertView
					.findViewById(ViewIds.troopItemIcon);
			((TroopViewHolder) holder).nameText = (TextView) convertView
					.findViewById(ViewIds.troopItemName);
			((TroopViewHolder) holder).levelText = (TextView) convertView
					.findViewById(ViewIds.troopItemLevel);
			((TroopViewHolder) holder).countText = (TextView) convertView
					.findViewById(ViewIds.troopItemCount);
			((TroopViewHolder) holder).descText = (TextView) convertView
					.findViewById(ViewIds.troopItemDesc);
			convertView.setTag(holder);
		} else {
			holder = (TroopViewHolder) convertView.getTag();
		}

		ItemEntry2 troop = (ItemEntry2) this.owner.troopList.entries.get(position);
		// Same icon rule as TroopDetailView.bindTroop: owner 0 shows the type icon from
		// getIconRes, any other owner the hidden icon.
		if (troop.owner == 0) {
			((TroopViewHolder) holder).iconView.setImageResource(TroopListView
					.getIconRes(troop.id));
		} else {
			((TroopViewHolder) holder).iconView.setImageResource(DrawableIds.troopHiddenIcon);
		}

		((TroopViewHolder) holder).nameText.setText(troop.name);
		((TroopViewHolder) holder).levelText.setText(String
				.valueOf(troop.count));
		// levelText above shows the entry's count, while countText gets progressFormat filled with
		// score and gold, the same text the detail page uses; score 3 and gold 10 fill it with 3
		// and 10.
		String progressString = this.owner.getContext().getString(StringIds2.progressFormat,
				new Object[] { Integer.valueOf(troop.score),
						Integer.valueOf(troop.gold) });
		((TroopViewHolder) holder).countText.setText(progressString);
		((TroopViewHolder) holder).descText.setText(troop.description);
		return convertView;
	}
}
