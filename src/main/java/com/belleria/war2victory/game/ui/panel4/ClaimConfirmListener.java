/*
 * Runs when the claim dialog is confirmed: it shows the overlay, puts the RewardPage targetId on
 * the 1051 request and sends it, and ClaimResponseHandler receives the result.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.messages.SingleLongRequest;
import com.belleria.war2victory.net.NetManager;

final class ClaimConfirmListener implements View.OnClickListener {
  final ClaimClickListener parent;

  ClaimConfirmListener(ClaimClickListener listener) {
    this.parent = listener;
  }

  @Override
  public final void onClick(final View v) {
    // ClaimResponseHandler hides this overlay after a failed 1051 or after any 1068 result.
    GameActivity.activeInstance.showOverlay();
    final SingleLongRequest request = (SingleLongRequest) NetManager
        .getInstance().getRequest(1051);
    request.setValue(this.parent.page.targetId);
    NetManager
        .getInstance()
        .sendRequest(new ClaimResponseHandler(this),
            GameActivity.activeInstance,
            new int[] { request.messageType });
  }

}
