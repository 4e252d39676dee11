/*
 * Sends CapitalDialog's confirm request. It copies stage and code from the type-952
 * DetailedMessage into the type-1404 PairPacket and shows the overlay. It then asks NetManager for
 * 1404 with the dialog as listener, and the dialog's onResult hides the overlay again.
 */
package com.belleria.war2victory.game.ui.capitaldialog;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.listpacket.PairPacket;
import com.belleria.war2victory.net.message.DetailedMessage;

final class ConfirmClickListener implements View.OnClickListener {
  ConfirmClickListener(final CapitalDialog dialog) {
    this.dialog = dialog;
  }
  
  @Override
  public void onClick(View v) {
    PairPacket packet = (PairPacket)NetManager.getInstance().getMessage(1404);
    DetailedMessage message = (DetailedMessage)NetManager.getInstance().getMessage(952);
    packet.setPair(message.stage, message.code);
    GameActivity.activeInstance.showOverlay();
    NetManager.getInstance().request(dialog, GameActivity.activeInstance, new int[] { 1404 });
  }
  
  final CapitalDialog dialog;
}
