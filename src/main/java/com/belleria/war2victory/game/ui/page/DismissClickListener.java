/*
 * Back-arrow handler: unless back is disabled, it runs the page's animated exit and then its
 * onDismissed callback.
 */
package com.belleria.war2victory.game.ui.page;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
	final BasePage page;
	
	protected DismissClickListener(BasePage basePage) {
		this.page = basePage;
	}
	
	@Override
	public void onClick(View view) {
		if (!this.page.backDisabled) {
			this.page.exit();
			this.page.onDismissed();
		}
	}
}
