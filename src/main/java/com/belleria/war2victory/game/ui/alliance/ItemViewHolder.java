/*
 * Holds one ItemListAdapter row's icon and name views, which BitmapLoadCallback also writes to.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
	
	ImageView iconView;
	TextView nameText;
	
	final ItemListAdapter owner;
	
	ItemViewHolder(final ItemListAdapter owner) {
		
		this.owner = owner;
		
	}
	
}
