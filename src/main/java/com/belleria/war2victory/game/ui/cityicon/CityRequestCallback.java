/*
 * Handles the reply to the sync request sent by CityRequestClickListener. For a 719 reply it first
 * hides the overlay raised by that click. It then opens CityIconListPage under the resource page
 * when the result code is 1, or shows the server's error text otherwise. Replies of any other type
 * are ignored, which leaves the overlay up.
 */
package com.belleria.war2victory.game.ui.cityicon;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class CityRequestCallback implements ResultListener {
    final CityRequestClickListener parent;

    CityRequestCallback(final CityRequestClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(NetRequest req) {
        if (req.messageType == 719) {
            GameActivity.activeInstance.hideOverlay();
            if (req.resultCode == 1) {
                CityIconListPage sub = new CityIconListPage(GameActivity.activeInstance,
                        this.parent.page);
                sub.restore();
            } else {
                TextDialog dialog = new TextDialog(GameActivity.activeInstance,
                        req.errorMessage);
                PanelManager.show(GameActivity.activeInstance, dialog);
            }
        }
    }
}
