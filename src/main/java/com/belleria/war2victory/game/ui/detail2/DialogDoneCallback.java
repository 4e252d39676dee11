/*
 * Runs after a confirmed action and a successful reload. It hides the overlay and opens a new
 * RecruitWindow on the tab numbered by the dialog source's getPageSize.
 */
package com.belleria.war2victory.game.ui.detail2;

import com.belleria.war2victory.activity.GameActivity;

final class DialogDoneCallback implements LoadCallback {
    final RecruitConfirmDialog dialog;

    DialogDoneCallback(RecruitConfirmDialog recruitConfirmDialog) {
        this.dialog = recruitConfirmDialog;
    }

    @Override
    public final void onDone() {
        GameActivity.activeInstance.hideOverlay();
        final RecruitWindow window = new RecruitWindow(GameActivity.activeInstance,
                "");
        window.show(false);
        // Values 0 to 2 pick that tab, and any other value keeps tab 0, which the constructor
        // selected.
        if(this.dialog.callback.getPageSize() == 0) {
            window.selectTab(0);
        }
        else if(this.dialog.callback.getPageSize() == 1) {
            window.selectTab(1);
        }
        else if(this.dialog.callback.getPageSize() == 2) {
            window.selectTab(2);
        }
    }
}
