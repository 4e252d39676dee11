/*
 * Cancels page-number input by putting MainPanel back into its paging state without sending
 * anything.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

final class RefreshClickListener implements OnClickListener {
	
	/// Method section(s)
	RefreshClickListener(MainPanel panel) { // NOPMD
		super();
		this.owner = panel;
	}
	
	@Override
	public void onClick(View view) {
		this.owner.restoreDefaultView();
	}
	
	/// Member section(s)
	final MainPanel owner;
}
