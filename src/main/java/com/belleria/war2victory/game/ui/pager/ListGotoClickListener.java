/*
 * Handles the go-to-page button on a RosterPanel. A valid typed page is stored in data.mode, and
 * message type 2114 is sent with the panel as listener. A valid page typed while the panel is busy
 * is ignored and left in the input.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.GameUtils;

final class ListGotoClickListener implements View.OnClickListener {
    final RosterPanel owner;

    ListGotoClickListener(RosterPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        int page = GameUtils.parseIntSafe(this.owner.quantityInput.getText()
                .toString());
        // Valid means different from data.version and within 1..data.kind. For example, with
        // version 3 and kind 8, input "5" sends a request.
        if (page != this.owner.data.version && page > 0 && page <= this.owner.data.kind) {
            if (this.owner.busy) {
                return;
            }
            this.owner.busy = true;
            this.owner.data.mode = page;
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().send(this.owner, GameActivity.activeInstance,
                    new int[] { 2114 });
        }
        this.owner.quantityInput.setText("");
    }
}
