/*
 * Footer button handler that forwards each click to the panel's reload, which registers the 206
 * and 513 requests.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

final class RecruitClickListener implements View.OnClickListener {

    final RecruitListPanel panel;
    
    RecruitClickListener(final RecruitListPanel panel) {
        this.panel  = panel;
    }
    
    @Override
    public final void onClick(final View v) {
        panel.reload();
    }

}
