package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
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

/**
 * Lowers the selected slot's score by one and sends it as message type 2001. It also handles that
 * reply.
 */
public final class DecreaseClickListener
  implements View.OnClickListener, ResultListener
{
  private RecruitWindow window;

  public DecreaseClickListener(RecruitWindow paramRecruits)
  {
    this.window = paramRecruits;
  }

  @Override
  public final void onResult(NetRequest paramNetRequest)
  {
    switch (paramNetRequest.messageType)
    {
    case 2001:
      // The reply packet replaces recruitData before the result code is checked, so this happens
      // on failure too.
      this.window.recruitData = ((SlotListPacket)paramNetRequest);
      if (paramNetRequest.resultCode == 1)
      {
        this.window.refresh();
      }
      else
      {
        Context localContext = this.window.getContext();
        TextDialog localTextDialog = new TextDialog(this.window.getContext(), paramNetRequest.errorMessage);
        PanelManager.show(localContext, localTextDialog);
      }
      // Overlay and busy are released on both outcomes, so the buttons respond again after an
      // error.
      GameActivity.activeInstance.hideOverlay();
      this.window.busy = false;
      break;
    default:
      break;
    }
  }

  @Override
  public final void onClick(View paramView)
  {
    // Ignores clicks while a request is in flight, so requests never stack.
    if (this.window.busy)
      return;
    this.window.busy = true;
    GameActivity.activeInstance.showOverlay();
    byte b1 = RecruitWindow.selectedSlot;
    String str1 = "test";
    String str2 = "mailType_type" + b1;
    Log.e(str1, str2);
    byte b2 = b1;
    SlotListPacket localSlotListPacket = this.window.recruitData;
    Byte localByte = Byte.valueOf(b2);
    SlotRecord localSlotRecord = (SlotRecord)localSlotListPacket.slots.get(localByte);
    // Score 4 sends 3, and score 0 sends -1. No limit is checked here.
    int i = localSlotRecord.score - 1;
    this.window.recruitData.setSlot(b2, i, (byte)20);
    NetManager localNetManager = NetManager.getInstance();
    DecreaseClickListener localDecreaseClickListener = this;
    localNetManager.send(localDecreaseClickListener, GameActivity.activeInstance, new int[] { 2001 });
  }
}
