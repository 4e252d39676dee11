package com.belleria.war2victory.game.ui.troop2;

import android.view.View;

/**
 * RewardClickListener class. Runs the action selected by the panel's code
 */
final class RewardClickListener implements View.OnClickListener {

    /** The panel */
    final TroopPanel panel;

    /**
     * RewardClickListener class constructor
     * 
     * @param panel the panel
     */
    RewardClickListener(final TroopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(final View v) {
        // errorCode is read on each click, so a refresh changes the action without a new listener;
        // other codes do nothing.
        switch (panel.errorCode) {
            case -20:
                panel.requestDialog();
                break;
            case -21:
                TroopPanel.openGiftPage();
                break;
            case -22:
                TroopPanel.openLoginReward();
                break;
        }
    }
}
