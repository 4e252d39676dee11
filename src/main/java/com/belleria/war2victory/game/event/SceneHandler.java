/*
 * Runs two request chains from scene messages. Message 85 puts a score into the cached 505 packet.
 * A successful 505 reply marks the city list dirty and registers a large batch of ids. The 602
 * reply in that batch registers four more, and the 810 reply resets timing and caches and enters
 * the game state. Message 5002 writes a position into troopStatus and registers 1208, whose reply
 * opens a TaskPanel for the position's view or shows the error. The 206 reply, also part of the
 * batch, clears the task notice bar and refreshes all models.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.PositionMessage;
import com.belleria.war2victory.game.protocol.message.ScorePacket;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.resource2.ResourceBar;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.task.TaskPanel;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city.CityList;
import com.belleria.war2victory.net.detail.DetailPacket;
import com.belleria.war2victory.net.packet.game.LongValuePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class SceneHandler implements ResultListener,
        EventHandler, MessageDispatcher {

    /**
     * Kept from message 5002 so that the 1208 reply can open the TaskPanel on its view.
     */
    private PositionMessage cityInfo;
    /**
     * Kept from message 85. Only its score is used, and it is copied into the 505 packet.
     */
    private ScorePacket targetInfo;
    /**
     * Fetched when the handler is built. dispatch writes the two codes into it, and the 1208 reply
     * replaces the field with the reply packet.
     */
    DetailPacket troopStatus = (DetailPacket) NetManager.getInstance().
            getPacket(1208);

    @Override
    public final void onResult(final NetRequest pk) {
        switch (pk.messageType) {
        case 206:
            TaskNoticeBar.getInstance().clear();
            GameStatePacket.refreshAllModels();
            break;

        case 505:
            LongValuePacket vp = (LongValuePacket) pk;
            // The refresh flag is cleared on every 505 reply, whether it succeeds or fails.
            GameStatePacket.needRefresh = false;

            if (vp.resultCode == 1) {
                CityList cityList = (CityList) NetManager.getInstance().
                        getPacket(1601);

                // Marked dirty before the batch is registered. The batch includes 1601, the id the
                // list was fetched by.
                cityList.dirty = true;
                NetManager.getInstance().register(this,
                        GameActivity.activeInstance,
                        new int[] {
                            601, 502, 503, 530, 513, 501, 1101, 206, 20001,
                            1201, 715, 704, 714, 1601, 602 });
            } else {
                // On failure the chain stops here: the overlay goes and the server's error text is
                // shown.
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, pk.errorMessage));
            }
            break;

        case 602:
            // 602 belongs to the batch registered after the 505 reply, so this stage follows it.
            // The 810 reply in this list ends the chain.
            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] {
                        812, 1830, 1207, 810 });
            break;

        case 810:
            // Final stage. Timing and caches are reset and the resource bar reloaded before
            // enterGameState. The current page is closed last.
            BaseMapView.frameTime = GameConfig.expireTime;
            GameActivity.releaseGameCaches();

            GameActivity.activeInstance.hideOverlay();
            ResourceBar.getInstance().onDestroy();

            GameActivity.activeInstance.enterGameState();

            BasePage.closeCurrent();
            break;

        case 1208:
            troopStatus = (DetailPacket) pk;
            // The overlay is hidden before the result is checked, so it goes on both outcomes.
            GameActivity.activeInstance.hideOverlay();
            if (troopStatus.resultCode == 1) {
                new TaskPanel(GameActivity.activeInstance, cityInfo.view).show();
            } else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, troopStatus.errorMessage));
            }
            break;

        default:
            break;
        }
    }

    @Override
    public final void dispatch(final Message2 message) {
        switch (message.getMessageId()) {
        case 85:
            targetInfo = (ScorePacket) message;
            LongValuePacket vp = (LongValuePacket) NetManager.getInstance().
                    getPacket(505);
            // The score becomes the packet's stamp, and the 505 reply then drives the rest of the
            // chain.
            vp.stamp = targetInfo.score;

            GameActivity.activeInstance.showOverlay();

            NetManager.getInstance().register(this,
                    GameActivity.activeInstance,
                    new int[] { 505 });
            break;

        case 5002:
            cityInfo = (PositionMessage) message;
            troopStatus.primaryCode = cityInfo.x;
            troopStatus.secondaryCode = cityInfo.y;

            // The overlay stays up until the 1208 reply arrives.
            GameActivity.activeInstance.showOverlay();

            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] { 1208 });
            break;

        default:
            break;
        }
    }
}
