/*
 * Opens a new NameInputDialog2 through PanelManager, using the TabDialog's context, each time the
 * create button is clicked.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class OpenInputClickListener implements View.OnClickListener {
    final TabDialog dialog;

    OpenInputClickListener(TabDialog tabDialog) {
        dialog = tabDialog;
    }

    @Override
    public final void onClick(View view) {
        PanelManager.show(dialog.context, new NameInputDialog2(dialog.context));
    }
}
