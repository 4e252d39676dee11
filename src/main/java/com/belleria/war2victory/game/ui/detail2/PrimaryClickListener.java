/*
 * Navigates back from the detail panel and opens the parent window's compose tab, filled with the
 * entry's name and label.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class PrimaryClickListener implements View.OnClickListener {
    PrimaryClickListener(DetailPanel panel) {
        this.panel = panel;
    }

    final DetailPanel panel;

    @Override
    public final void onClick(View view) {
        this.panel.navigateBack();
        this.panel.parentWindow.showDetail(this.panel.statusData.info.name, this.panel.statusData.info.label);
    }
}
