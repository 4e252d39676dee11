/*
 * Receives TimedListTab's periodic request result and refreshes the tab's list only for message
 * type 730 with result code 1.
 */
package com.belleria.war2victory.game.ui.market2;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

final class TimedListRefreshListener implements ResultListener {
	final TimedListTab tab;

	TimedListRefreshListener(TimedListTab tab) {
		this.tab = tab;
	}

	@Override
	public final void onResult(NetRequest request) {
		switch (request.messageType) {
		case 730:
			if (request.resultCode == 1) {
				tab.refreshList();
			}
			break;
		}
	}
}
