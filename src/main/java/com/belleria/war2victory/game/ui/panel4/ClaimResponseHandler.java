/*
 * Drives the two-step claim. A successful 1051 triggers RequestSender.sendRequest with the target
 * id and the 1068 packet's getTwoRewardB, and that result comes back here too. A 1068 result hides
 * the overlay, then either refreshes the RewardPage and shows success or shows the error.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class ClaimResponseHandler implements ResultListener {
  final ClaimConfirmListener parent;

  ClaimResponseHandler(ClaimConfirmListener claimListener) {
    this.parent = claimListener;
  }

  @Override
  public final void onResult(final NetRequest request) {
    // parent.parent reaches the RewardPage through ClaimConfirmListener and ClaimClickListener.
    switch (request.messageType) {
    case 1051:
      if (request.resultCode == 1) {
        RequestSender.sendRequest(this.parent.parent.page.targetId,
            ((GroupResponse) NetManager.getInstance().getRequest(1068))
                .getTwoRewardB(), this);
        return;
      }
      GameActivity.activeInstance.hideOverlay();
      break;
    case 1068:
      GameActivity.activeInstance.hideOverlay();
      if (request.resultCode == 1) {
        this.parent.parent.page.refresh();
        DialogUtils.showMessageRes(StringIds2.rewardClaimSuccess);
        return;
      }
      break;
    default:
      // Other message types are ignored and the overlay is left as it is.
      return;
    }
    // Reached only by a failed 1051 or 1068, and both paths have already hidden the overlay.
    DialogUtils.showMessage(request.errorMessage);
  }
}
