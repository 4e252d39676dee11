/*
 * Drives two request flows from game messages. dispatch stores the message id in eventType and
 * sets energy 1 on the cached 1020 status packet. For id 57 it fills the cached 2004 NamePacket
 * from an AccountMessage, and for id 59 it fills three slots of the cached 2001 SlotListPacket
 * from a TroopMessage. It then passes the ids to NetManager.register with this handler as
 * listener. onResult acts on the 2001 reply and uses eventType, pendingData and pendingMove as the
 * context, so dispatch must run before any reply arrives.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.AccountMessage;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.TroopMessage;
import com.belleria.war2victory.game.ui.detail2.RecruitWindow;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.TabbedPanel;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.io.packet.slotpacket.NamePacket;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;

public final class CampaignHandler implements ResultListener,
        EventHandler, MessageDispatcher {

    /**
     * Set by dispatch for id 57 to the cached 2004 packet, after which the account fields are
     * written into it.
     */
    public NamePacket campaignInfo = null;
    /**
     * Holds the cached 2001 packet written by dispatch for id 59, and is replaced by the 2001
     * reply in onResult.
     */
    private SlotListPacket statusInfo = null;
    /**
     * Id of the last dispatched message, which onResult uses to choose the follow-up. A later
     * dispatch overwrites it even if an earlier reply is still pending.
     */
    int eventType;
    /**
     * Set only for id 59. Its window is shown again after a successful 2001 reply when eventType
     * is not 57.
     */
    private TroopMessage pendingMove;
    /**
     * Set only for id 57. Its type chooses which panel opens after the account step succeeds.
     */
    AccountMessage pendingData;

    @Override
    public final void onResult(final NetRequest pk) {
        // A result code of -1 ends handling for any type. For types other than 1020 the page is
        // refreshed, the error text shown and the overlay hidden, while a failed 1020 returns
        // without touching the UI.
        if (pk.resultCode == -1) {
            if (pk.messageType != 1020) {
                BasePage.refreshCurrent();
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, pk.errorMessage));
                GameActivity.activeInstance.hideOverlay();
            }

            return;
        }

        switch (pk.messageType) {
        case 2001:
            statusInfo = (SlotListPacket) pk;
            // Only a 2001 reply with result 1 leads to a follow-up. Any other result leaves the UI
            // as it is.
            if (statusInfo.resultCode == 1) {
                switch (eventType) {
                case 57:

                    // This branch runs on the 2001 reply, so the outcome of the account step is
                    // read from the cached 2004 packet rather than from pk.
                    final NamePacket namePacket = (NamePacket) NetManager.getInstance().getPacket(2004);

                    if (namePacket.resultCode == 1) {
                        // Type 0 opens a RecruitWindow on tab 3. Any other type opens a
                        // TabbedPanel on tab 1. Both then show createSuccess.
                        if (pendingData.type == 0) {
                            final RecruitWindow recruitWindow = new
                                RecruitWindow(GameActivity.activeInstance, "");
                            recruitWindow.show(false);
                            recruitWindow.selectTab(3);
                            PanelManager.show(GameActivity.activeInstance,
                                new TextDialog(GameActivity.activeInstance,
                                    StringIds2.createSuccess));
                        } else {
                            final TabbedPanel unitPanel = new TabbedPanel(
                                    GameActivity.activeInstance);
                            unitPanel.selectTab(1);
                            unitPanel.show();

                            PanelManager.show(GameActivity.activeInstance,
                                new TextDialog(GameActivity.activeInstance,
                                    StringIds2.createSuccess));
                        }

                        BasePage.refreshCurrent();
                    } else {
                        PanelManager.show(GameActivity.activeInstance,
                            new TextDialog(GameActivity.activeInstance,
                                namePacket.errorMessage));
                    }

                    GameActivity.activeInstance.hideOverlay();

                    break;
                // Any eventType other than 57 lands here, and after dispatch that is 59, so the
                // window carried by the TroopMessage is reopened.
                default:
                    pendingMove.window.show();
                    GameActivity.activeInstance.hideOverlay();
                    break;
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public final void dispatch(final Message2 message) {
        GameActivity.activeInstance.showOverlay();

        // Stored before the switch so that onResult sees the same id when the reply comes back.
        eventType = message.getMessageId();

        PlayerStatusMessage playerStatus = (PlayerStatusMessage) NetManager.getInstance().getPacket(
                1020);
        // Applied for every message id, including ids the switch below ignores.
        playerStatus.setEnergy(1);

        switch (eventType) {
        case 57:

            pendingData = (AccountMessage) message;
            campaignInfo = (NamePacket) NetManager.getInstance().getPacket(2004);

            campaignInfo.setFields(pendingData.account, pendingData.type,
                pendingData.email, pendingData.password);

            // onResult acts only on the 2001 reply and reads the 2004 result from the cache.
            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] {
                        2004,
                        1020,
                        2001 });

            break;

        case 59:
            pendingMove = (TroopMessage) message;
            statusInfo = (SlotListPacket) NetManager.getInstance()
                    .getPacket(2001);
            // Slots 0, 1 and 2 all receive the same slot value and limit.
            statusInfo.setSlot((byte) 0, pendingMove.slot,
                pendingMove.limit);
            statusInfo.setSlot((byte) 1, pendingMove.slot,
                pendingMove.limit);
            statusInfo.setSlot((byte) 2, pendingMove.slot,
                pendingMove.limit);

            GameActivity.activeInstance.showOverlay();

            // Only 1020 and 2001 are registered, so the cached 2004 packet plays no part in this
            // flow.
            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] {
                        1020,
                        2001 });
            break;

        default:
            break;
        }
    }
}
