/*
 * Confirm-button handler: unless confirm is disabled, it calls the page's onConfirm, whose default
 * returns to the parent page.
 */
package com.belleria.war2victory.game.ui.page;

import android.view.View;

public class  NavigateBackClickListener implements View.OnClickListener {
	final BasePage page;
	
	protected NavigateBackClickListener(BasePage basePage) {
		this.page = basePage;
	}
	
	 @Override
	 public void onClick(View view) {
		 if (!this.page.confirmDisabled) {
			 this.page.onConfirm();
		 }
	 }
}
