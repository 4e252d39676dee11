/*
 * Builds a new QuantityDialog with byte 1 on every click and shows it through PanelManager in the
 * RosterPanel's appContext.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenInfoClickListener implements View.OnClickListener {
    final RosterPanel owner;

    OpenInfoClickListener(RosterPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        PanelManager.show(this.owner.appContext, new QuantityDialog(
                this.owner.appContext, (byte) 1));
    }
}
