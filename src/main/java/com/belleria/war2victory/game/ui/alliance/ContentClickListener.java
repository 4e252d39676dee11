/*
 * Passes the tapped row's position to TabContent.onItemSelected, which opens a queue view or a
 * detail view.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.View;
import android.widget.AdapterView;

final class ContentClickListener implements AdapterView.OnItemClickListener {
	
	final TabContent owner;
	
	ContentClickListener(final TabContent owner) {
		
		this.owner = owner;
		
	}
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long index) {
		
		this.owner.onItemSelected(position);
		
	}
	
}
