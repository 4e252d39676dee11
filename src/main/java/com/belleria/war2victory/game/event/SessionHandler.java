/*
 * Runs two request chains of two steps each. Message 84 copies its score into the cached 1209
 * TimestampPacket and registers 1209. A successful reply registers 501, whose reply hides the
 * overlay and starts the error listener from GameUiProvider. Message 91 copies a rectangle into
 * the cached 1502 PositionInfo and registers 1502. A successful reply registers 1501, whose reply
 * refreshes the page and shows switchSuccess. If either first step fails, the overlay is hidden
 * and the server's error text is shown, which ends that chain.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.RectMessage;
import com.belleria.war2victory.game.protocol.message.ScorePacket;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.detail.TimestampPacket;
import com.belleria.war2victory.io.net.map.PositionInfo;

public final class SessionHandler implements ResultListener,
        EventHandler, MessageDispatcher {
    /**
     * The last message 84. Only its score is read, in dispatch.
     */
    ScorePacket pendingRequest = null;
    /**
     * The last message 91. Its four edges are read in dispatch.
     */
    RectMessage pendingResponse = null;

    @Override
    public final void onResult(final NetRequest pk) {
        switch (pk.messageType) {
        case 501:
            GameActivity.activeInstance.hideOverlay();
            // The overlay shown in dispatch stays up through the 1209 step and is removed here, at
            // the end of the chain.
            GameUiProvider.getInstance().getErrorListener().start();
            break;

        case 1209:
            if (pk.resultCode == 1) {
                NetManager.getInstance().register(this,
                        GameActivity.activeInstance, new int[] { 501 });
            } else {
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, pk.errorMessage));
            }
            break;

        case 1502:
            if (pk.resultCode == 1) {
                NetManager.getInstance().register(this,
                        GameActivity.activeInstance, new int[] { 1501 });
            } else {
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, pk.errorMessage));
            }
            break;

        // Reached after a successful 1502 step. The page is refreshed before the dialog opens, and
        // this reply's own result code is not checked.
        case 1501:
            GameActivity.activeInstance.hideOverlay();
            BasePage.refreshCurrent();
            PanelManager.show(GameActivity.activeInstance, new TextDialog(
                    GameActivity.activeInstance,
                    StringIds2.switchSuccess));
            break;

        default:
            break;
        }
    }

    @Override
    public final void dispatch(final Message2 message) {
        switch (message.getMessageId()) {
        case 84:
            pendingRequest = ((ScorePacket) message);
            TimestampPacket timestamp = (TimestampPacket) NetManager.getInstance().getPacket(1209);
            timestamp.timestamp = pendingRequest.score;

            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] { 1209 });
            break;

        case 91:
            GameActivity.activeInstance.showOverlay();
            pendingResponse = (RectMessage) message;

            PositionInfo info = (PositionInfo) NetManager.getInstance().getPacket(1502);
            // The edges are passed as left, top, right, bottom, in the order the RectMessage holds
            // them.
            info.setRect(pendingResponse.left, pendingResponse.top,
                pendingResponse.right, pendingResponse.bottom);

            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] { 1502 });

            break;

        default:
            break;
        }
    }
}
