/*
 * Handles the claim button on RewardPage. When the 1068 packet's getTwoTotal is 20 or more, it
 * shows the limit message. Otherwise it shows the page summary in a dialog whose confirm starts
 * the claim through ClaimConfirmListener.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class ClaimClickListener implements View.OnClickListener {
  final RewardPage page;

  ClaimClickListener(RewardPage page) {
    this.page = page;
  }

  @Override
  public final void onClick(View v) {
    final GroupResponse rep = (GroupResponse) NetManager.getInstance()
        .getRequest(1068);
    if (rep.getTwoTotal() >= 20) {
      DialogUtils.showMessageRes(StringIds2.rewardLimitReached);
    } else {
      DialogUtils.showClickableDialog(this.page.summary, new ClaimConfirmListener(this));
    }
  }
}
