/*
 * Confirmation dialog that CollectRewardListener opens when the 1139 state is not 1. Confirming
 * shows the loading overlay, writes the owner's reward id into the 1140 packet taken from
 * NetManager, and sends that message type with the owner as result listener, so
 * CollectRewardListener handles the 1140 reply.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.DurationPacket;

final class CollectConfirmDialog extends MessageDialog {
  
  final CollectRewardListener owner;

  CollectConfirmDialog(CollectRewardListener owner, Context context, String message) {
    super(context, message);
    this.owner = owner;
  }

  @Override
  public final void onConfirm() {
    long rewardId = this.owner.rewardId;

    GameActivity.activeInstance.showOverlay();

    DurationPacket packet = (DurationPacket) NetManager.getInstance().getPacket(1140);

    packet.setDuration(rewardId);

    // Only the type number is passed to send, so the id must already be set on the packet fetched
    // above.
    NetManager.getInstance().send(this.owner, GameActivity.activeInstance, new int[] { packet.messageType });
  }
}
