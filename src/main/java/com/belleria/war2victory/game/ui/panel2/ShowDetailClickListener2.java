package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ShowDetailClickListener2 
		implements OnClickListener {
	
	/// Method section(s)
	ShowDetailClickListener2(MainPanel panel) { // NOPMD
		super();
		this.owner = panel;
	}
	
	@Override
	public void onClick(View view) {
		// Bound to recordButton in MainPanel. Builds and shows a new TextInputDialog for the panel's
		// listener on every click.
		PanelManager.show(this.owner.context, 
			new TextInputDialog(this.owner.context, 
						this.owner.getListener()));
	}
	
	/// Member section(s)
	final MainPanel owner;
}
