/*
 * Footer button handler for QuestListPanel; each click calls reload, which raises the overlay and
 * registers the 970 request.
 */
package com.belleria.war2victory.game.ui.quests;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

    final QuestListPanel panel;
    
    ReloadClickListener(final QuestListPanel panel) {
        this.panel  = panel;
    }
    
    @Override
    public final void onClick(final View v) {
        panel.reload();
    }

}
