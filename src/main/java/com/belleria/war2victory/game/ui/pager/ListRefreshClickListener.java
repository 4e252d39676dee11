/*
 * Forwards a click to the RosterPanel's refresh method; it keeps no other state.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class ListRefreshClickListener implements View.OnClickListener {
    final RosterPanel owner;

    ListRefreshClickListener(RosterPanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        this.owner.refresh();
    }
}
