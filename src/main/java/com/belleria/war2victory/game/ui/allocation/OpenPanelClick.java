/*
 * Handles the detail tab's panel button: each click builds a new SelectNameDialog from the tab's
 * context and campaign model and shows it.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

final class OpenPanelClick implements View.OnClickListener {
    final DetailTab tab;

    OpenPanelClick(DetailTab tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        SelectNameDialog selectNameDialog = new SelectNameDialog(this.tab.context, this.tab.model);
        selectNameDialog.show();
    }
}
