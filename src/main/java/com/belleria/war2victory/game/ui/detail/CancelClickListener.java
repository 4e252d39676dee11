/*
 * Handles a click for the detail panel. When the home city has enabledB set, it shows the overlay
 * and applies the detail state with false. Otherwise it clones a fresh game view from the
 * prototype factory and shows it through PanelManager.
 */
package com.belleria.war2victory.game.ui.detail;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.AbstractGameView;
import com.belleria.war2victory.game.control.PrototypeFactory;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * <p>Title: CancelClickListener.java</p><br>
 *
 */
final class CancelClickListener implements View.OnClickListener {
    final DetailPanel panel;

    CancelClickListener(final DetailPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
    	if(panel.info.homeCity.enabledB) {
    		final GameActivity activity = GameActivity.activeInstance;
            // The overlay is shown before applyState, which may exit the panel and then calls
            // openDetail(false).
            activity.showOverlay();
            panel.applyState(false);
	    }else{
	        // Each click in this branch clones a new view instead of reusing panel.task.
	        final AbstractGameView task = PrototypeFactory.getInstance()
	                .clonePrototype();
	        final int size = panel.info.titleIndex;
	        final int row = panel.info.score;
	        final int col = panel.info.attackBonus;
	        final int level = panel.info.cityIndex;
	        final StageNode city = panel.city;
	        PanelManager.show(panel.context, task);
    	}
    }
}
