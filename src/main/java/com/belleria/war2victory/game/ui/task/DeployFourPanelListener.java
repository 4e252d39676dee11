/*
 * Click handler for the TaskPanel cancel button. It calls BattleLauncher.start with byte 4, using
 * the model's primaryCode and secondaryCode instead of city data.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.game.ui.deploy.BattleLauncher;

final class DeployFourPanelListener implements View.OnClickListener {
    final TaskPanel panel;

    DeployFourPanelListener(TaskPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        BattleLauncher.start(panel, (byte) 4, panel.model.primaryCode, panel.model.secondaryCode);
    }
}
