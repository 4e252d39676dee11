/*
 * On click, shows the overlay and requests the 1216 task list with the TabContentPanel as
 * listener. That panel's onResult hides the overlay and opens an EventPanel on success.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class RefreshClickListener implements View.OnClickListener
{
    final TabContentPanel panel;
    
    RefreshClickListener(final TabContentPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void onClick(final View view) {
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(this.panel, GameActivity.activeInstance, new int[] { 1216 });
    }
}
