/*
 * Row button handler for a SummaryListAdapter entry that starts a UserIdTask with the entry's
 * posY.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.game.net.handler.UserIdTask;

final class UnitActionClickListener implements View.OnClickListener {

    final SummaryListAdapter owner;

    private final MapEntry target;

    UnitActionClickListener(final SummaryListAdapter owner, final MapEntry entry) {
        this.owner = owner;

        target = entry;
    }

    @Override
    public final void onClick(final View view) {
        // Each click creates and executes a new task.
        new UserIdTask(target.posY).execute();
    }
}
