/*
 * Holds the six child views of one city row, so ContentAdapter looks them up only when the row is
 * first inflated.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.widget.ImageView;
import android.widget.TextView;

final class ContentViewHolder {
	
	ImageView flagIcon;
	ImageView iconView;
	TextView levelText;
	TextView nameText;
	TextView badge;
	TextView valueText;
	
	final ContentAdapter owner;
	
	ContentViewHolder(final ContentAdapter owner) {
		
		this.owner = owner;
		
	}
	
}
