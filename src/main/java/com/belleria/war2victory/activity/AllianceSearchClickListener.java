/*
 * Each click builds a new alliance search page on the activity's application context, not on the
 * activity itself, and shows it.
 */
package com.belleria.war2victory.activity;

import android.view.View;

import com.belleria.war2victory.game.ui.exchange.AllianceSearchPage;

final class AllianceSearchClickListener implements View.OnClickListener {
	
	final GameActivity activity;
	
	AllianceSearchClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		new AllianceSearchPage(activity.getApplicationContext()).show();
	}
	
}
