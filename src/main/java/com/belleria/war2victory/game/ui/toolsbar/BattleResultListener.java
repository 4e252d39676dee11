/*
 * Callback for the battle tool item's type-723 reply. It removes the overlay the item showed, then
 * opens the alliance invite page on success or shows the server's error message otherwise.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.game.ui.exchange.AllianceInvitePage;
import com.belleria.war2victory.util.DialogUtils;

final class BattleResultListener implements ResultListener {
    /**
     * Supplies the Context used to build the invite page.
     */
    final BattleToolItem item;
    
    BattleResultListener(final BattleToolItem item) {
        this.item = item;
    }
    
    @Override
    public final void onResult(final NetRequest netRequest) {
        switch (netRequest.messageType) {
            case 723: {
                GameActivity.activeInstance.hideOverlay();
                // Only result code 1 counts as success; every other code ends in the error
                // message.
                if (1 == netRequest.resultCode) {
                    new AllianceInvitePage(this.item.getContext()).restore();
                    break;
                }
                DialogUtils.showMessage(netRequest.errorMessage);
                break;
            }
        }
    }
}
