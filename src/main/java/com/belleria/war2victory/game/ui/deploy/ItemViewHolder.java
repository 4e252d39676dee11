/*
 * Keeps the views found in one inflated list row, so that PagedListAdapter.getView can reuse a
 * recycled row through its tag.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * ViewHolder - 列表项
 */
final class ItemViewHolder {

	TextView titleText;
	TextView countText;
	ImageView iconView;
	TextView statusText;
	TextView timeText;
	Button actionButton;
	ImageView groupMarker;
	
	final PagedListAdapter owner;

    ItemViewHolder(PagedListAdapter ownerPagedListAdapter) {
    	this.owner = ownerPagedListAdapter;
    }
}
