/*
 * Runs a check for a stage node: if the page on screen reports a result code equal to the node
 * state's kind, that page is closed and, for some kinds, the activity overlay is shown. Either
 * way, request 530 is then sent with the node as the handler.
 */
package com.belleria.war2victory.game.map;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;

final class ActivityCheckRunnable
    implements Runnable
{
    final StageNode owner;

    ActivityCheckRunnable(final StageNode owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        BasePage page = BasePage.getCurrent();
        if(page != null && page.getResultCode() == this.owner.state.kind) {
            BasePage.closeCurrent();
            // Only kinds 8 to 11, 13 and 15 to 21 show the overlay again; any other matching kind
            // just closes the page.
            switch(this.owner.state.kind) {
                case 8:
                case 9:
                case 10:
                case 11:
                case 13:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                    GameActivity.activeInstance.showOverlay();
                    break;
            }
        }

        NetManager.getInstance().send(this.owner, GameActivity.activeInstance,
                 new int[]{530});
    }
}
