/*
 * Holds the title and description views of one TabAdapter row.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.widget.TextView;

final class TabViewHolder {
	
	TextView nameText;
	TextView valueText;
	
	final TabPanel owner;
	
	TabViewHolder(final TabPanel owner) {
		
		this.owner = owner;
		
	}
	
}
