/*
 * Click handler that compares the city profile's id with the worldId in state packet 206. When
 * they match, the activity enters its game state and the current page closes without any network
 * call. Otherwise, request 505 is sent carrying the profile id.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.game.LongValuePacket;
import com.belleria.war2victory.game.event.EventHandlerRegistry;
import com.belleria.war2victory.game.event.SceneHandler;
import com.belleria.war2victory.game.ui.page.BasePage;

final class ResetTargetListener implements View.OnClickListener {
    final CityDetailView host;

    ResetTargetListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        GameStatePacket state = (GameStatePacket) NetManager.getInstance().getPacket(206);
        if (this.host.cityData.profile.id == state.worldId) {
            GameActivity.activeInstance.enterGameState();
            BasePage.closeCurrent();
        } else {
            GameActivity.activeInstance.showOverlay();
            LongValuePacket packet = (LongValuePacket) NetManager.getInstance().getPacket(505);
            packet.stamp = this.host.cityData.profile.id;
            // The reply goes to the scene handler registered under 10, not to the host view.
            NetManager.getInstance().sendRequest((SceneHandler) EventHandlerRegistry.getInstance().getHandler(10), GameActivity.activeInstance, new int[]{505});
        }
    }
}
