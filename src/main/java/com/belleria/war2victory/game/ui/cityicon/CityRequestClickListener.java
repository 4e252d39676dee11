/*
 * Starts the exchange flow from the resource page's footer. It raises the overlay, sets id 21 on
 * the sync packet held under 719 and sends it with a new CityRequestCallback. That callback opens
 * the exchange list only after the reply succeeds.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;

final class CityRequestClickListener implements View.OnClickListener {
    final CityResourcePage page;

    CityRequestClickListener(final CityResourcePage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        GameActivity.activeInstance.showOverlay();
        SyncListPacket request = (SyncListPacket) NetManager.getInstance()
                .get(719);
        request.setId(21);
        NetManager.getInstance().send(new CityRequestCallback(this),
                GameActivity.activeInstance, new NetRequest[]{request});
    }
}
