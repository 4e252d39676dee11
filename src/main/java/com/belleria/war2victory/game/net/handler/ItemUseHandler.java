/*
 * Sends message 908 carrying an item id. Once that succeeds, it hands off to a new
 * CityEnterHandler, which loads data and opens TabbedPanel; an error reply stops with the server's
 * text.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.BuildingIdRequest;

public final class ItemUseHandler implements RetryTask {
    private NetManager network;
    private GameActivity activity;
    /**
     * This id is written into message 908 through setBuildingId.
     */
    private long itemId;

    public ItemUseHandler(long id) {
        this.itemId = id;
        this.network = NetManager.getInstance();
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        ((BuildingIdRequest)this.network.get(908)).setBuildingId(this.itemId);
        this.network.request(this, this.activity, new int[] { 908 });
    }

    @Override
    public final void onResult(NetRequest response) {
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }

        switch (response.messageType) {
        case 908:
            // The overlay stays up here, because CityEnterHandler shows it again and hides it when
            // its own chain ends.
            CityEnterHandler cityEnterHandler = new CityEnterHandler();
            cityEnterHandler.execute();
            break;
        }
    }
}
