/*
 * Completion callback for the mail item's DataLoader. Once loading is done, it removes the overlay
 * that MailToolItem showed and opens, without animation, a RecruitWindow built with an empty
 * string.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.detail2.LoadCallback;
import com.belleria.war2victory.game.ui.detail2.RecruitWindow;

final class MailCloseListener implements LoadCallback {
    final MailToolItem owner;
    
    MailCloseListener(final MailToolItem owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onDone() {
        GameActivity.activeInstance.hideOverlay();
        new RecruitWindow(GameActivity.activeInstance, "").showAnimated(false);
    }
}
