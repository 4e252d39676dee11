/*
 * When the toolbar button is tapped, opens through PanelManager a MessageInputDialog built with
 * the owning ListTabContent's panel context and mode byte 1.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class HelpClickListener implements View.OnClickListener {
    final ListTabContent owner;

    HelpClickListener(ListTabContent owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        PanelManager.show(this.owner.panelContext, new MessageInputDialog(this.owner.panelContext,
                (byte) 1));
    }
}
