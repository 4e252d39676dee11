/*
 * Submit button handler for ReinforcePanel. It writes the plan's version and the chosen amount
 * into packet 976, shows the overlay and registers the panel, whose onResult then carries the
 * request on to the 975 refresh.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.PairListPacket;

final class SubmitClickListener implements View.OnClickListener {

    final ReinforcePanel panel;

    SubmitClickListener(ReinforcePanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        PairListPacket request = (PairListPacket) NetManager.getInstance().getPacket(976);
		request.setPair(panel.plan.version, (int)panel.percent);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().register(this.panel, GameActivity.activeInstance, new int[]{976});
    }

}
