/*
 * Opens a new NumberInputDialog through PanelManager each time MainPanel's help button is clicked.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ShowRecordClickListener 
		implements OnClickListener {
	
	/// Method section(s)
	ShowRecordClickListener(MainPanel panel) { // NOPMD
		super();
		this.owner = panel;
	}
	
	@Override
	public void onClick(View view) {
		PanelManager.show(this.owner.context, 
				new NumberInputDialog(this.owner.context));
	}
	
	/// Member section(s)
	final MainPanel owner;
}
