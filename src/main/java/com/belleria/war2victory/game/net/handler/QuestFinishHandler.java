/*
 * Runs the quest finish exchange. execute sends 984 with the 206 packet's serverTime and 1. A
 * level-1 reply shows QuestFinishDialog first, and any other level sends 929 at once. The 929
 * reply closes the current page, sets the shared 206 packet's gold to -1, enters the game state
 * when the view state is 5 or 6, and reports completion.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.NameLongPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.StringIds;

public final class QuestFinishHandler implements RetryTask {
    /**
     * This field is package-private so QuestFinishDialog can send 929 with the same network and
     * activity.
     */
    NetManager network = NetManager.getInstance();
    GameActivity activity = GameActivity.activeInstance;

    @Override
    public final void execute() {
        this.activity.showOverlay();
        GameStatePacket gameStat = (GameStatePacket) this.network.get(206);
        ((NameLongPacket) this.network.get(984)).setValues(gameStat.serverTime, 1);
        this.network.request(this, this.activity, new int[]{984});
    }

    @Override
    public final void onResult(NetRequest response) {
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }

        switch (response.messageType) {
        case 984:
            NameLongPacket request = (NameLongPacket) response;
            // level 1: show the server's notice first; confirming it continues the request
            if (request.level == 1) {
                MessageDialog messageDialog = new QuestFinishDialog(this, this.activity);
                messageDialog.setMessage(request.name);
                PanelManager.show(this.activity, messageDialog);
                // The overlay is hidden while the dialog waits, and the 929 case hides it again at
                // the end.
                this.activity.hideOverlay();
            }
            else {
                this.network.request(this, this.activity, new int[]{929});
            }
            break;
        case 929:
            BasePage.closeCurrent();
            ((GameStatePacket) NetManager.getInstance().get(206)).gold = -1;
            int viewMode = this.activity.getViewConfig().getState();

            // For any other view state, the game state is left as it is.
            if (viewMode == 5 || viewMode == 6) {
                this.activity.enterGameState();
            }

            PanelManager.show(this.activity, new TextDialog(this.activity, StringIds.questFinishedText));
            this.activity.hideOverlay();
            break;
        }
    }
}
