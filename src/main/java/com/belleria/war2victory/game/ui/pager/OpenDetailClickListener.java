/*
 * Builds a new RemarkDialog on every click, passing byte 7 and the ExchangePanel's host. The
 * dialog is shown through PanelManager in the panel's appContext.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenDetailClickListener implements View.OnClickListener {
    final ExchangePanel owner;

    OpenDetailClickListener(ExchangePanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        PanelManager.show(this.owner.appContext, new RemarkDialog(
                this.owner.appContext, (byte) 7,
                this.owner.host));
    }
}
