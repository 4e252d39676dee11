/*
 * Confirmation dialog for the batch action; on confirm it gathers the ids of the ticked units and
 * sends them all in one dispatch task.
 */
package com.belleria.war2victory.game.event;

import android.content.Context;

import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.core.tasks.actions.DispatchTaskAction;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

import java.util.ArrayList;
import java.util.List;

final class ConfirmDialog extends MessageDialog {
    // 提示确认
    ConfirmDialog(ConfirmBatchListener owner,
                  Context context,
                  int contentId) {
        super(context, contentId);
        this.owner = owner;
    }

    private final ConfirmBatchListener owner;

    @Override
    public final void onConfirm() {
        ConscriptPanel panel = owner.owner;

        // checked runs parallel to the adapter's items, which reloadItems takes from the same
        // unitsByType entry, so index i names the same unit here; e.g. checked [true, false, true]
        // sends the ids of units 0 and 2.
        boolean[] checked = panel.adapter.getChecked();
        List ids = new ArrayList(checked.length);

        ArrayList units = (ArrayList) panel.garrison.unitsByType.get(panel.type);

        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                ids.add(((UnitRecord) units.get(i)).id);
            }
        }

        UnitDataMessage message = new UnitDataMessage();
        message.page = panel;
        new DispatchTaskAction(message, ids).execute();

        // The base confirm step runs only after the dispatch task has been started.
        super.onConfirm();
    }
}
