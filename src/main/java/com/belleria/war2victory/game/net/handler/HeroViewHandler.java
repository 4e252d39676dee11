/*
 * Requests message 938 behind the loading overlay and, on its reply, opens a TaskPage whose parent
 * is the page given to the constructor; an error reply shows the server's text instead.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.TaskPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class HeroViewHandler
        implements RetryTask {
    /**
     * This is the only state kept; the activity is read from GameActivity.activeInstance on each
     * call.
     */
    private BasePage panel;

    public HeroViewHandler(BasePage panel) {
        this.panel = panel;
    }

    @Override
    public final void execute() {
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().request(this, GameActivity.activeInstance, new int[]{938});
    }

    @Override
    public final void onResult(NetRequest response) {
        // The activity is captured once per callback, so hiding the overlay and showing the dialog
        // use the same activity.
        GameActivity gameActivity = GameActivity.activeInstance;
        if (response.resultCode == -1) {
            gameActivity.hideOverlay();
            PanelManager.show(gameActivity, new TextDialog(gameActivity, response.errorMessage));
        } else {
            switch (response.messageType) {
            case 938:
                // No break follows, but 938 is the last case, so nothing falls through.
                new TaskPage(GameActivity.activeInstance, this.panel).show();
                gameActivity.hideOverlay();
            }
        }
    }
}
