/*
 * Completes a finished queue entry; ReinforceTabView.update registers it for message 979 once the
 * first entry's countdown drops below zero. A 979 reply copies the state from packet 951 into the
 * resource status packet and registers this handler again for 961 and 975. The 975 reply hides the
 * overlay and calls refresh6 on the owning tab view.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ResourceStatusMessage;
import com.belleria.war2victory.net.message.StateMessage;

final class QueueResultHandler implements ResultListener {

    ReinforceTabView owner;

    QueueResultHandler(ReinforceTabView owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(NetRequest request) {
		switch (request.resultCode) {
		// An error hides the overlay shown by update and reports the message in a dialog; the
		// countdown observer stays removed until a later refresh or refresh6 registers it again.
		case -1:
			GameActivity.activeInstance.hideOverlay();
			PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
			return;
		default:
			switch (request.messageType) {
			case 975:
                GameActivity.activeInstance.hideOverlay();
                this.owner.refresh6();
                break;
			case 979:
				ResourceStatusMessage resourceStatus = (ResourceStatusMessage) NetManager
                        .getInstance().getPacket(961);
				StateMessage state = (StateMessage) NetManager.getInstance().getPacket(951);
				resourceStatus.setPage(state.getState());
	            NetManager
                        .getInstance()
                        .getPacket(975);
                NetManager.getInstance().register(
	                                this,
                                        GameActivity.activeInstance,
	                                        new int[] { 961,
	                                                975 });
                        break;
                    }
        }
    }

}
