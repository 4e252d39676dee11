/*
 * Result listener for the item action (1053) and for the reload that the action triggers (1068). A
 * successful 1053 sends a follow-up through RequestSender with this handler as its listener, and
 * the overlay stays up. A failed 1053 hides the overlay and shows the server's message. The 1068
 * reply refreshes the adapter's callback page, then hides the overlay.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.util.DialogUtils;

final class RecordResponseHandler implements ResultListener {
	final PagedListAdapter adapter;
	RecordResponseHandler(final PagedListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onResult(final NetRequest response) {
		switch (response.messageType) {
		case 1053: {
			if (response.resultCode == 1) {
				// On success, reload the list; its answer comes back here as 1068.
				GroupResponse request = (GroupResponse) NetManager.getInstance().createRequest(1068);
				// The adapter's target id and the cached 1068 response's getTwoRewardB value are
				// passed on.
				RequestSender.sendRequest(this.adapter.targetId, request.getTwoRewardB(), this);
			} else {
				GameActivity.activeInstance.hideOverlay();
				DialogUtils.showMessage(response.errorMessage);
			}
			return;
		}
		case 1068: {
			// The refresh runs here without checking resultCode.
			this.adapter.callback.refresh();
			GameActivity.activeInstance.hideOverlay();
			return;
		}
		default: {
			return;
		}
		}
	}
}
