/*
 * Confirmation dialog for an upgrade of a given troop level. Its message comes from the
 * ListDataMessage for request 957, read once in the constructor. Confirming starts an IntParamTask
 * with the level.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.net.handler.IntParamTask;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ListDataMessage;

public final class UpgradeConfirmDialog extends MessageDialog {
    private final int troopLevel;
    private final Context dialogContext;
    private final ListDataMessage costInfo;

    public UpgradeConfirmDialog(Context context, int troopLevel) {
        super(context);
        this.troopLevel = troopLevel;
        this.dialogContext = context;
        // The text is built now, so later changes to this message object don't change an already
        // open dialog.
        this.costInfo = (ListDataMessage) NetManager.getInstance().createRequest(957);
        // A kind of zero or less uses the plain message. Otherwise the text gets id, kind + 1
        // and kind × id; for example, id 50 and kind 3 give 50, 4 and 150.
        if (this.costInfo.kind <= 0) {
            this.setMessage(this.dialogContext.getString(StringIds2.bJ));
        } else {
            this.setMessage(String.format(
                    this.dialogContext.getString(StringIds2.bI), Integer
                            .valueOf(this.costInfo.id), Integer
                            .valueOf(this.costInfo.kind + 1), Integer
                            .valueOf(this.costInfo.kind * this.costInfo.id)));
        }
    }

    @Override
    public final void onConfirm() {
        // The level given to the constructor goes unchanged to the task; the dialog sends nothing
        // else itself.
        new IntParamTask(this.troopLevel).execute();
    }
}
