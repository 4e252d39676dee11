/*
 * Switches MainPanel from the paging bar to page-number input. This shows the input field and its
 * apply and cancel buttons, and hides the paging controls.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

final class ShowInputClickListener implements OnClickListener {
	
	/// Method section(s)
	ShowInputClickListener(MainPanel panel) { // NOPMD
		super();
		this.owner = panel;
	}
	
	@Override
	public void onClick(View view) {
		this.owner.inputField.setVisibility(View.VISIBLE);
		this.owner.applyButton.setVisibility(View.VISIBLE);
		this.owner.cancelButton.setVisibility(View.VISIBLE);
		
		this.owner.controlLayout.setVisibility(View.GONE);
		this.owner.pageButton.setVisibility(View.GONE);
		this.owner.pageLabel.setVisibility(View.GONE);
		this.owner.prevButton.setVisibility(View.GONE);
		this.owner.nextButton.setVisibility(View.GONE);
		this.owner.inputField.setText("");
		
		// The field is cleared first so a stale number is not applied. The mode flag is set last
		// and stays true until restoreDefaultView resets it.
		this.owner.inputMode = true;
	}
	
	/// Member section(s)
	final MainPanel owner;
}
