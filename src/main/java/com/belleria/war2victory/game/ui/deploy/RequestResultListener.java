/*
 * Waits for replies to the two requests StartClickListener2 sends, message types 534 and 537, in
 * either order. Once both are flagged, it hides the overlay and restores a DualPanelDialog. A
 * reply with result code -1 hides the overlay and shows its error message instead, leaving the
 * flags unchanged. Other message types are ignored.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class RequestResultListener implements ResultListener {

	final StartClickListener2 owner;

	boolean firstDone;
	boolean secondDone;

	RequestResultListener(StartClickListener2 owner) {
		this.owner = owner;

		firstDone = false;
		secondDone = false;
	}

	private void finishAndOpen() {
		GameActivity.activeInstance.hideOverlay();

		new DualPanelDialog(owner.owner.getContext(),
				owner.owner.getListener()).restore();
	}

	@Override
	public void onResult(NetRequest request) {
		if (request.resultCode == -1) {
			GameActivity.activeInstance.hideOverlay();

			DialogUtils.showMessage(request.errorMessage);
		} else {
			switch (request.messageType) {
			case 534:
				firstDone = true;

				if (firstDone && secondDone) {
					finishAndOpen();
				}

				break;
			case 537:
				secondDone = true;

				if (firstDone && secondDone) {
					finishAndOpen();
				}

				break;
			}
		}
	}

}
