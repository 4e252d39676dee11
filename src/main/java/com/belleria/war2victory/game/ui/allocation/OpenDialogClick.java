package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class OpenDialogClick implements View.OnClickListener {
    final DetailTab tab;

    OpenDialogClick(DetailTab tab) {
        this.tab = tab;
    }

    /**
     * Opens a StatusPage with the tab's context and listener.
     */
    @Override
    public final void onClick(View view) {
        new StatusPage(this.tab.context, this.tab.getListener()).show();
    }
}
