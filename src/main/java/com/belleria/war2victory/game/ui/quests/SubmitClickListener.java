/*
 * Forwards the footer submit button's click to ResourcePanel.submit, which checks the chosen
 * amounts and sends them.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
	
    final ResourcePanel owner;
    
    SubmitClickListener(ResourcePanel owner)
    {
    	this.owner = owner;
    }

	@Override
	public void onClick(View view) {
		this.owner.submit();
	}
}
