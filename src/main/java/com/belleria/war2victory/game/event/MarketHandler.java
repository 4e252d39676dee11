/*
 * Handles two market flows. For message 8 it applies the BuildingMessage event to the cached 10002
 * ActionPacket and registers 10002 and 1201. The 1201 reply registers 704, and the 704 reply
 * refreshes buffs, deducts coins on success and shows a dialog. For message 14 it checks the coin
 * balance against the cost, then copies the entry into the cached 708 packet and registers 708 and
 * 715. buildingMessage and cityMessage carry the context from dispatch to the replies.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.protocol.message.BuildingMessage;
import com.belleria.war2victory.game.protocol.message.CityMessage;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.market2.ErrorDialog;
import com.belleria.war2victory.game.ui.market2.ResultDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.roster.ActionPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.c.b.protocol.SelectMessage;

public final class MarketHandler implements ResultListener,
        EventHandler, MessageDispatcher {

    private BuildingMessage buildingMessage;
    private CityMessage cityMessage;
    /**
     * Cached game-state packet fetched once when the handler is built. Its coins field is the
     * balance checked in dispatch and the value changed by the 704 and 708 replies.
     */
    GameStatePacket gameInfo =
            (GameStatePacket) NetManager.getInstance().getPacket(206);
    /**
     * Cached 10002 packet that dispatch fills for message 8. onResult fetches the same id again
     * from NetManager.
     */
    ActionPacket coinPacket =
            (ActionPacket) NetManager.getInstance().getPacket(10002);
    private final String tag = "MarketEvent";

    @Override
    public final void onResult(final NetRequest pk) {
        switch (pk.messageType) {
        case 704:
            BuffState.refreshBuffs();

            ActionPacket statePacket =
            (ActionPacket) NetManager.getInstance().getPacket(10002);
            // Coins drop only when the 10002 packet reports result 1 and level 1, by the slot of
            // the last BuildingMessage; for example, slot 50 lowers coins by 50. The info panels,
            // overlay and dialog are handled on both outcomes.
            if (statePacket.resultCode == 1 && statePacket.level == 1) {
                gameInfo.addCoins(-buildingMessage.slot);
                BasePage.refreshCurrent();
            }

            GameActivity.activeInstance.updateInfoPanel();
            GameActivity.activeInstance.refreshInfoPanel();

            GameActivity.activeInstance.hideOverlay();

            PanelManager.show(GameActivity.activeInstance, new
                ErrorDialog(GameActivity.activeInstance));
            break;
        case 708:
            SelectMessage selectMessage = (SelectMessage) pk;
            // On success the coin count is replaced by the reply's code rather than reduced, and
            // the city page is refreshed afterwards.
            if (selectMessage.resultCode == 1) {
                ((GameStatePacket) NetManager.getInstance().getPacket(
                    206)).coins = selectMessage.code;
                cityMessage.page.refresh();
            }
            break;

        case 715:
            GameActivity.activeInstance.hideOverlay();
            // The dialog receives the result code of the cached 708 packet, so the purchase
            // outcome is shown once the 715 reply arrives.
            final SelectMessage info = (SelectMessage)
                    NetManager.getInstance().getPacket(708);
            PanelManager.show(GameActivity.activeInstance, new
                ResultDialog(GameActivity.activeInstance, info.resultCode, cityMessage));
            break;

        case 1201:
            // The 704 request is chained only after the 1201 reply.
            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] { 704 });
            break;

        default:
            break;
        }
    }

    @Override
    public final void dispatch(final Message2 message) {
        switch (message.getMessageId()) {
        case 8:
            buildingMessage = (BuildingMessage) message;
            coinPacket.applyState(buildingMessage.event);

            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] { 10002, 1201 });
            break;

        case 14:
            cityMessage = (CityMessage) message;
            SelectMessage selectMessage = (SelectMessage) NetManager.getInstance().
                    getPacket(708);

            // only send the request when the player has enough coins
            if (gameInfo.coins > 0 && gameInfo.coins >=
                cityMessage.troop.level * cityMessage.entry.kind) {
                selectMessage.copyFrom(cityMessage.entry);

                GameActivity.activeInstance.showOverlay();

                NetManager.getInstance().register(this,
                        GameActivity.activeInstance, new int[] { 708, 715 });
            } else {
                // Reached when coins are zero or below the cost. For example, troop level 3 and
                // entry kind 20 cost 60, so 59 coins land here while 60 would send the request.
                PanelManager.show(GameActivity.activeInstance, new
                    ConfirmDialog(GameActivity.activeInstance));
            }
            break;

        default:
            break;
        }
    }
}
