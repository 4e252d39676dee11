/*
 * Click handler that shows the loading overlay and sends a 0x400 request; ClaimResultHandler hides
 * the overlay and handles the reply.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class ClaimClickListener implements android.view.View.OnClickListener {
    final MainTabPanel owner;

    ClaimClickListener(final MainTabPanel mainTabPanel) {
        owner = mainTabPanel;
    }

    @Override
    public final void onClick(final View view) {
        GameActivity.activeInstance.showOverlay();

        // The handler keeps this listener, whose owner gives it the context and listener it needs
        // to open the next page.
        NetManager.getInstance().send(new ClaimResultHandler(this),
                GameActivity.activeInstance, new int[] {
                        0x400
                });
    }
}
