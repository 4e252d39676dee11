/*
 * Carries on the request started by QueueAdapter.startReinforce. A 978 reply copies the state from
 * packet 951 into the resource status packet and registers this handler again for 961 and 975. The
 * 975 reply then hides the overlay and refreshes the reinforce tabs.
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

final class QueueActionHandler implements ResultListener {

    final QueueAdapter owner;

    QueueActionHandler(QueueAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(NetRequest request) {
		switch (request.resultCode) {
		// An error at any step ends the chain here and hides the overlay that startReinforce
		// showed.
		case -1:
			GameActivity.activeInstance.hideOverlay();
			PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
			return;
		default:
			switch (request.messageType) {
			case 975:
                GameActivity.activeInstance.hideOverlay();
                // owner.owner is the ReinforceTabView; refresh6 reloads both list tabs and picks
                // the tab to show from the queue size.
                this.owner.owner.refresh6();
                break;
            case 978:
				ResourceStatusMessage resourceStatus = (ResourceStatusMessage) NetManager
                        .getInstance().getPacket(961);
				StateMessage state = (StateMessage) NetManager.getInstance().getPacket(951);
				resourceStatus.setPage(state.getState());
				NetManager.getInstance().getPacket(975);
                NetManager.getInstance().register(
						this,
						GameActivity.activeInstance,
						new int[] { 961, 975 });
                        break;
                }
        }
    }

}
