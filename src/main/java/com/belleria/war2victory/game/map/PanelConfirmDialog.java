/*
 * Message dialog for a BattleScreen that hides the activity overlay while it is open. On confirm
 * it shows the overlay again, puts the screen's battleId into request 1125 and sends it with the
 * screen as the handler.
 */
package com.belleria.war2victory.game.map;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.TextTimePacket;

final class PanelConfirmDialog
    extends MessageDialog {
    final BattleScreen owner;

    public PanelConfirmDialog(final BattleScreen owner, String message) {
        super(GameActivity.activeInstance);
        this.owner = owner;
        GameActivity.activeInstance.hideOverlay();
        this.setMessage(message);
    }

    @Override
    public final void onConfirm() {
        // The packet from create(1125) must be filled before send is called for the same id.
        GameActivity.activeInstance.showOverlay();
        ((TextTimePacket)NetManager.getInstance()
                .create(1125))
                .setTime(this.owner.battleId);

        NetManager.getInstance().send(this.owner,
                GameActivity.activeInstance, new int[]{1125});
    }
}
