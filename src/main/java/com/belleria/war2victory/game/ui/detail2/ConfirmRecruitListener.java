/*
 * Checks a typed count for the selected slot and, if it passes, writes it into the window's slot
 * packet and sends request 2001. RecruitTab.onResult then handles the reply.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;
import com.belleria.war2victory.util.GameUtils;

final class ConfirmRecruitListener implements View.OnClickListener {
    ConfirmRecruitListener(RecruitTab panel) {
        this.panel = panel;
    }

    final RecruitTab panel;

    @Override
    public final void onClick(View view) {
        int count = GameUtils.parseIntSafe(this.panel.inputEditText.getText().toString());
        SlotRecord slot = (SlotRecord) this.panel.window.recruitData.slots.get(RecruitWindow.selectedSlot);
        // Rejects a count that is unchanged, zero or less, or above the limit. With score 3 and
        // rank 10, inputs 3, 0 and 11 only clear the field, while 5 goes on.
        if(count == slot.score || count <= 0 || count > slot.rank) {
            this.panel.inputEditText.setText("");
            return;
        }

        // busy is cleared only in RecruitTab.onResult, so a second tap before the reply is
        // ignored.
        if(this.panel.window.busy) {
            return;
        }

        this.panel.window.busy = true;
        GameActivity.activeInstance.showOverlay();
        byte index = RecruitWindow.selectedSlot;
        this.panel.window.recruitData.setSlot(index, count, (byte) 20);
        NetManager.getInstance().send(this.panel, GameActivity.activeInstance, new int[]{2001});
        this.panel.inputEditText.setText("");
    }
}
