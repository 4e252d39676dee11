/*
 * Mirrors the cancel handler with the flag set to true. When the home city's enabledB is set, it
 * shows the overlay and applies the detail state with true. Otherwise it shows the view that the
 * panel cloned once in its constructor.
 */
package com.belleria.war2victory.game.ui.detail;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.AbstractGameView;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * <p>Title: ConfirmClickListener.java</p><br>
 *
 */
final class ConfirmClickListener implements View.OnClickListener {
    final DetailPanel panel;

    ConfirmClickListener(final DetailPanel detailPanel) {
        panel = detailPanel;
    }

    @Override
    public final void onClick(View view) {
    	if(panel.info.homeCity.enabledB) {
    		final GameActivity activity = GameActivity.activeInstance;
            activity.showOverlay();
            panel.applyState(true);
	    }else{
	        final AbstractGameView pTask = panel.task;
	        final int size = panel.info.titleIndex;
	        final int row = panel.info.score;
	        final int col = panel.info.attackBonus;
	        final int level = panel.info.cityIndex;
	        final StageNode city = panel.city;
	        // Reuses panel.task, so repeated clicks show the same view instance rather than a new
	        // clone.
	        PanelManager.show(panel.context, panel.task);
        }
    }
}
