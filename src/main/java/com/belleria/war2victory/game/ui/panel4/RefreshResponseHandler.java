/*
 * Handles results of the flow that RewardPage.requestClaim starts. A successful 1053 triggers
 * RequestSender.sendRequest with the target id and getTwoRewardB, and that result comes back here.
 * A 1068 result refreshes the page and hides the overlay.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class RefreshResponseHandler implements ResultListener {
  final RewardPage page;

  RefreshResponseHandler(RewardPage rewardPage) {
    this.page = rewardPage;
  }

  @Override
  public final void onResult(NetRequest request) {
    switch (request.messageType) {
    case 1053:
      if (request.resultCode == 1) {
        RequestSender.sendRequest(this.page.targetId,
            ((GroupResponse) NetManager.getInstance()
                .getRequest(1068)).getTwoRewardB(), this);
        return;
      }
      // A failed 1053 ends the flow, so the overlay is hidden before the error appears.
      GameActivity.activeInstance.hideOverlay();
      DialogUtils.showMessage(request.errorMessage);
      return;
    case 1068:
      // The page is refreshed for any 1068 result, whatever its resultCode.
      this.page.refresh();
      GameActivity.activeInstance.hideOverlay();
      return;
    }
  }
}
