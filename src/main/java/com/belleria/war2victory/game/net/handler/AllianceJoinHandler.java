/*
 * Joins an alliance through a chain of server requests. execute shows the overlay and sends
 * message 984, keyed by the target's checkId. A level-1 reply pauses the chain behind
 * AllianceJoinDialog; any other level sends 920 at once. A 920 reply requests 915 and 959, and the
 * 959 reply refreshes the page and reports success. Any reply with resultCode -1 ends the chain
 * with the server's error text.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.net.task.model.JoinTarget;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.NameLongPacket;
import com.belleria.war2victory.net.message.ReportRequest;
import com.belleria.war2victory.StringIds;

public final class AllianceJoinHandler implements RetryTask {
    /**
     * This field is package-private, like activity, so AllianceJoinDialog can read the name and
     * the callback context.
     */
    JoinTarget source;
    private NetManager network;
    GameActivity activity;

    public AllianceJoinHandler(JoinTarget info) {
        this.source = info;
        this.network = NetManager.getInstance();
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        ((NameLongPacket)this.network.get(984)).setValues(source.checkId, 0);
        this.network.request(this, this.activity, new int[]{984});
    }

    @Override
    public final void onResult(NetRequest response) {
        // An error reply stops the chain, so the overlay is hidden here because no later step runs
        // to hide it.
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }

        switch (response.messageType) {
        case 920:
            // Only the 959 reply is acted on; a 915 reply delivered here matches no case.
            NetManager.getInstance().request(this, this.activity, new int[]{915, 959});
            break;
        case 959:
            BasePage.refreshCurrent();
            PanelManager.show(this.activity, new TextDialog(this.activity, StringIds.allianceJoinedText));
            this.activity.hideOverlay();
            break;
        case 984:
            NameLongPacket request = (NameLongPacket) response;
            // level 1: show the server's notice first; confirming it continues the request
            if (request.level == 1) {
                MessageDialog messageDialog = new AllianceJoinDialog(this, this.activity);
                messageDialog.setMessage(request.name);
                PanelManager.show(this.activity, messageDialog);
                // The overlay is hidden while the user decides, and the 959 case hides it again at
                // the end.
                this.activity.hideOverlay();
            }
            else {
                ((ReportRequest) NetManager.getInstance().get(920)).setName(this.source.name);
                NetManager.getInstance().request(this, this.activity, new int[]{920});
            }
            break;
        }
    }
}
