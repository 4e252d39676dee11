/*
 * Raises the selected slot's score by one and sends message 2001. The window's busy flag blocks
 * further clicks until the reply arrives. The reply then replaces the window's slot data and
 * either refreshes the window or shows the error.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.util.Log;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;

public final class IncreaseClickListener
  implements View.OnClickListener, ResultListener
{
  private RecruitWindow window;

  public IncreaseClickListener(RecruitWindow window)
  {
    this.window = window;
  }

  @Override
  public final void onResult(NetRequest request)
  {
    switch (request.messageType)
    {
    case 2001:
      // Stored before the result code check, so a failed reply still becomes the window's data.
      this.window.recruitData = ((SlotListPacket)request);
      if (request.resultCode == 1)
      {
        this.window.refresh();
      }
      else
      {
        PanelManager.show(this.window.getContext(), new TextDialog(this.window.getContext(), request.errorMessage));
      }
      GameActivity.activeInstance.hideOverlay();
      // Cleared on both outcomes so the next click goes through.
      this.window.busy = false;
      break;
    default:
      break;
    }
  }

  @Override
  public final void onClick(View view)
  {
    if (this.window.busy)
      return;
    this.window.busy = true;
    GameActivity.activeInstance.showOverlay();
    byte slot = RecruitWindow.selectedSlot;
    Log.e("test", "mailType_type" + slot);
    // Needs a record for the selected slot. A score of 5 becomes 6 and is written back with the
    // byte 20 before the send.
    SlotRecord record = (SlotRecord)this.window.recruitData.slots.get(Byte.valueOf(slot));
    int score = record.score + 1;
    this.window.recruitData.setSlot(slot, score, (byte)20);
    NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { 2001 });
  }
}
