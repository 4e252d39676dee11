/*
 * Dialog that reads a whole number from its text field. When confirmed with a positive value, it
 * starts a BuildingUpgradeHandler with that number as targetId and the fixed kind 0 as slotId.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.net.task.model.UpgradeTarget;
import com.belleria.war2victory.game.net.handler.BuildingUpgradeHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class NumberInputDialog extends MessageDialog
{
    private final EditText input;
    private final byte kind = 0;

    public NumberInputDialog(Context paramContext)
    {
        super(paramContext);
        this.view = View.inflate(paramContext, LayoutIds2.cc, null);
        this.input = ((EditText)this.view.findViewById(ViewIds.wO));
        this.input.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public final void onConfirm()
    {
        // Empty text skips the request and gives no feedback.
        if (!this.input.getText().toString().equals(""))
        {
            int count;
            try
            {
                // Non-numeric or out-of-range text, such as 3000000000, makes parseInt throw, and
                // the catch returns quietly. A parsed value of 0 or below also returns without
                // sending.
                count = Integer.parseInt(this.input.getText().toString());
                if (count <= 0)
                    return;
            }
            catch (Exception e)
            {
                return;
            }
            UpgradeTarget upgradeTarget = new UpgradeTarget();
            upgradeTarget.targetId = count;
            upgradeTarget.slotId = this.kind;
            new BuildingUpgradeHandler(upgradeTarget).execute();
        }
    }
}
