package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * Each click opens a new MoveConfirmDialog; host supplies only the context.
 */
final class OpenDialogListener implements View.OnClickListener {
    final CityDetailView host;

    OpenDialogListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        PanelManager.show(host.getContext(), new MoveConfirmDialog(host.getContext()));
    }
}
