/*
 * Click handler that starts a new TransferHandler on each click. The handler gets a fresh Status
 * whose value is set to 0.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.trade.handler.TransferHandler;
import com.belleria.war2victory.game.trade.model2.Status;

final class FetchListListener implements View.OnClickListener {

	final PagerView panel;

	FetchListListener(PagerView panel) {
		this.panel = panel;
	}

	public final void onClick(View view) {

		Status status = new Status();
		status.value = 0;
		new TransferHandler(status).execute();
	}
}
