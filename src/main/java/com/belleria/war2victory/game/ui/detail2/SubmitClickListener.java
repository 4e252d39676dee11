/*
 * Reads the SelectionTab's input as a number. When it is a new valid score, it writes the number
 * to the selected slot and sends message 2001, with the tab as the result listener.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;
import com.belleria.war2victory.util.GameUtils;

final class SubmitClickListener
  implements View.OnClickListener
{
  final SelectionTab owner;

  SubmitClickListener(SelectionTab owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    int value = GameUtils.parseIntSafe(this.owner.inputField.getText().toString());
    SlotRecord record = (SlotRecord)this.owner.host.recruitData.slots.get(Byte.valueOf(RecruitWindow.selectedSlot));
    // Accepted only when the value differs from the current score and lies from 1 to rank. With
    // rank 10 and score 4, inputs 1 to 3 and 5 to 10 pass.
    if ((value != record.score) && (value > 0) && (value <= record.rank))
    {
      if (this.owner.host.busy)
        return;
      this.owner.host.busy = true;
      GameActivity.activeInstance.showOverlay();
      this.owner.host.recruitData.setSlot(RecruitWindow.selectedSlot, value, (byte)20);
      NetManager.getInstance().send(this.owner, GameActivity.activeInstance, new int[] { 2001 });
    }
    // Cleared after a send or a rejected value, but not when a pending request made the click
    // return early.
    this.owner.inputField.setText("");
  }
}
