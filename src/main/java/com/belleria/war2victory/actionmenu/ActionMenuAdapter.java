/*
 * Supplies the owning menu's labels and icons to its grid. The item count follows the label array,
 * and each view is reused through a tagged holder. Every row view gets its icon id as its view id,
 * so the menu can tell which action was tapped.
 */
package com.belleria.war2victory.actionmenu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.util.BitmapLoader;

final class ActionMenuAdapter extends BaseAdapter {

	final ActionMenu owner;

	ActionMenuAdapter(final ActionMenu owner) {
		this.owner = owner;
	}

	@Override
	public final int getCount() {
		// itemIconIds is indexed by the same positions, so it must be at least as long as labels.
		return owner.labels.length;
	}

	@Override
	public final Object getItem(final int position) {
		return owner.labels[position];
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final View getView(final int position, final View view, final ViewGroup parent) {
		View itemView = view;
		ActionMenuViewHolder holder = null;
		// A fresh view is inflated and given a holder as its tag. A recycled view brings its
		// holder back from the tag and skips the lookups.
		if (itemView == null) {
			itemView = LayoutInflater.from(GameActivity.activeInstance).inflate(LayoutIds2.action_menu_item, null);
			holder = new ActionMenuViewHolder(this);
			holder.label = (TextView)itemView.findViewById(ViewIds.action_menu_item_label);
			holder.icon = (ImageView)itemView.findViewById(ViewIds.action_menu_item_icon);
			itemView.setTag(holder);
		}
		else {
			holder = (ActionMenuViewHolder)itemView.getTag();
		}
		holder.label.setText(owner.labels[position]);
		holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(owner.itemIconIds[position]));
		// The id is set again on every bind, so a recycled view never keeps an id from its
		// previous position.
		itemView.setId(owner.itemIconIds[position]);
		return itemView;
	}

}
