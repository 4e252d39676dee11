/*
 * Reads the page typed in SpendPanel's edit row and, if it is another page within 1..total,
 * requests it with a 2109 send.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.GameUtils;

final class SpendPanelConfirmListener implements View.OnClickListener {
    final SpendPanel panel;

    SpendPanelConfirmListener(SpendPanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        int page = GameUtils.parseIntSafe(panel.quantityInput.getText().toString());
        // Example: on page 3 of total 5, typing 5 sends a request, while 3, 0 or 6 send nothing.
        // The input is then cleared, except when a valid page is typed while busy, which returns
        // first.
        if (page != panel.data.page && page > 0 && page <= panel.data.total) {
            if (panel.busy) {
                return;
            }
            panel.busy = true;
            panel.data.mode = page;
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().send(panel, GameActivity.activeInstance,
                    new int[] { 2109 });
        }
        panel.quantityInput.setText("");
    }
}
