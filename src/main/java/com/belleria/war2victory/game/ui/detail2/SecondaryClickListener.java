/*
 * Navigates back from the detail panel and opens the parent window's compose tab with the entry's
 * label and description.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class SecondaryClickListener implements View.OnClickListener {
    SecondaryClickListener(DetailPanel panel) {
        this.panel = panel;
    }

    final DetailPanel panel;

    @Override
    public final void onClick(View view) {
        this.panel.navigateBack();
        this.panel.parentWindow.showAction(this.panel.statusData.info.label, this.panel.statusData.info.desc);
    }
}
