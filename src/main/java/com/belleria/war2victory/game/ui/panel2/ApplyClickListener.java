/*
 * Handles a tap on an apply-list row's action button. When the adapter is in apply mode, or still
 * has a remaining count, it stamps a slot state on the row's entry and hands the entry to the
 * adapter's callback. Otherwise it only shows a message.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.net.message.SlotEntry;
import com.belleria.war2victory.util.DialogUtils;

final class ApplyClickListener implements View.OnClickListener {
    final ApplyListAdapter adapter;
    private final SlotEntry applyItem;

    ApplyClickListener(ApplyListAdapter adapter, SlotEntry applyItem) {
        this.adapter = adapter;
        this.applyItem = applyItem;
    }

    @Override
    public final void onClick(View v) {
        // Apply mode passes regardless of the count; outside it remainingCount must be above zero,
        // so a count of 0 or less falls through to the message.
        if (this.adapter.isApplyMode || this.adapter.remainingCount > 0) {
            int slotState;
            if (this.adapter.isApplyMode) {
                slotState = 1;
            } else {
                slotState = 2;
            }
            // The state is 1 in apply mode and 2 otherwise. The entry is the object getView took
            // from the adapter's list and is changed in place; a state of 2 changes the button
            // label on its next bind.
            this.applyItem.slotState = (byte) slotState;
            this.adapter.callback.onPacket(this.applyItem);
            return;
        }
        DialogUtils.showMessageRes(StringIds2.qL);
    }
}
