/*
 * Result handler for the list request made by SchoolListAdapter.requestList. On a 1839 reply it
 * always hides the overlay, and it opens ExchangeDialog for the adapter's school only when the
 * result code is 1.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

final class ListResponseListener implements ResultListener {
    final SchoolListAdapter adapter;
	
	ListResponseListener(final SchoolListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onResult(final NetRequest request) {
		switch (request.messageType) {
		case 1839:
			GameActivity.activeInstance.hideOverlay();
			if (request.resultCode == 1) {
				new ExchangeDialog(this.adapter.parent.getContext(), this.adapter.parent.getListener(), this.adapter.schoolInfo.unit).restore();
			}
			break;
		}
	}
}
