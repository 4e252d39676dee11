/*
 * Builds a new RemarkDialog on every click, passing the RosterPanel's appContext, mode byte 1 and
 * the panel's host. The dialog is shown through PanelManager.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenActionClickListener implements View.OnClickListener {
    final RosterPanel owner;

    OpenActionClickListener(RosterPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        PanelManager
                .show(this.owner.appContext, new RemarkDialog(
                        this.owner.appContext, (byte) 1,
                        this.owner.host));
    }
}
