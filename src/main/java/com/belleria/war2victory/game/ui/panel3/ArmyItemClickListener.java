/*
 * Handles a tap on one row of the army list. It looks up the row's record in the panel, fills the
 * panel's shared command with message id 93 and that record, and runs a ReportTaskAction on the
 * command.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.ReportTaskAction;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

final class ArmyItemClickListener implements View.OnClickListener {
    final ArmyListAdapter2 owner;
    private final int position;

    ArmyItemClickListener(ArmyListAdapter2 adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The position is resolved against the panel's current items when the button is tapped,
        // not when the row was bound.
        UnitRecord record = (UnitRecord)owner.owner.items.get(position);
        owner.owner.command.messageId = 93;
        owner.owner.command.time = record.id;
        owner.owner.command.unit = record;
        owner.owner.command.page = owner.owner;
        owner.owner.command.flag = 0;
        // The panel's mode records 93 as the last request sent.
        owner.owner.mode = 93;
        (new ReportTaskAction(owner.owner.command)).execute();
    }
}
