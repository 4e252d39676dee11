/*
 * Opens a BetPanel for the tab's queue mode when the countdown button is clicked, but only once
 * the tab's remaining time is 0 or less; earlier clicks do nothing.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

final class OpenDialogClickListener implements View.OnClickListener {
    final CountdownTab tab;

    OpenDialogClickListener(CountdownTab tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        if (this.tab.remainingTime <= 0L) {
            new BetPanel(this.tab.getContext(), tab.getListener(), this.tab.isBuilding).show();
        }
    }
}
