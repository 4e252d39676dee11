/*
 * Forwards the refresh button click to RewardPage.requestClaim, which sends the 1053 request.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
  final RewardPage page;

  RefreshClickListener(RewardPage rewardPage) {
    this.page = rewardPage;
  }

  @Override
  public final void onClick(View v) {
    this.page.requestClaim();
  }
}
