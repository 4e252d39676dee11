/*
 * Receives results for the notice request made by ChatRequestClickListener. Only message type 1901
 * is acted on, and others are ignored.
 */
package com.belleria.war2victory.game.ui.chat;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.notice.NoticeDialog;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class ChatResponseHandler implements ResultListener {
	final ChatRequestClickListener requester;

	ChatResponseHandler(ChatRequestClickListener requester) {
		this.requester = requester;
	}

	@Override
	public void onResult(NetRequest request) {
		switch (request.messageType) {
		case 1901:
			final GameActivity activity = GameActivity.activeInstance;
			activity.hideOverlay();

			// On result code 1 the panel's recording view is hidden and its list is refreshed
			// through onTransitionEnd, and then a NoticeDialog opens. Any other code shows the
			// request's error message instead.
			if (request.resultCode == 1) {
				requester.panel.onTransitionEnd();
				new NoticeDialog(requester.panel.context, requester.panel).show();
			} else {
				DialogUtils.showMessage(request.errorMessage);
			}
			break;
		default:
			break;
		}
	}
}
