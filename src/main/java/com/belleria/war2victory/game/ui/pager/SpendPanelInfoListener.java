/*
 * Handles SpendPanel's info button by showing, through PanelManager, a RemarkDialog built with
 * code 4 and the host page.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class SpendPanelInfoListener implements View.OnClickListener {
    final SpendPanel panel;

    SpendPanelInfoListener(SpendPanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        PanelManager.show(panel.appContext, new RemarkDialog(panel.appContext, (byte) 4, panel.host));
    }
}
