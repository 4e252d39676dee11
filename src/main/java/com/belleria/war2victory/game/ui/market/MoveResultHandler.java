/*
 * Result listener for a market request that reacts only to message 1142. It first hides the
 * activity overlay. On result code 1 with packet state 1, it restores a DetailPage2 for the stored
 * ActivityData id under the stored page. State other than 1 shows the requestFailed string. Any
 * other result code shows the request's error message.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.ActivityData;
import com.belleria.war2victory.io.net.game.TaskInfoPacket;

final class MoveResultHandler implements ResultListener {
	public MoveResultHandler(final MarketManager outer, final ActivityData info, final BasePage dialog) {
		this.outer = outer;
		target = info;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.net.ResultListener#onResult(com.belleria.war2victory.net.NetRequest)
	 */
	@Override
	public final void onResult(final NetRequest request) {
		switch (request.messageType) {
		case 1142:
			GameActivity.activeInstance.hideOverlay();
			if (request.resultCode == 1) {
				// The cast assumes that a 1142 result arrives as a TaskInfoPacket.
				final TaskInfoPacket packet = (TaskInfoPacket) request;
				if (packet.getState() == 1) {
					new DetailPage2(outer.context, dialog, false, target.id).restore();
				} else {
					MarketManager.showMessage(outer.context.getString(StringIds2.requestFailed));
				}
			} else {
				MarketManager.showMessage(request.errorMessage);
			}
			break;

		// Every other message type is ignored and leaves the overlay in place.
		default:
			break;
		}
	}
	final MarketManager outer;
	private ActivityData target;
	private BasePage dialog;
}
