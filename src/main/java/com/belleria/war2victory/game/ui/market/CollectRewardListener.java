/*
 * Drives a reward-collection exchange that can loop. A 1139 reply hides the overlay and reads the
 * TaskStatePacket: state 1 opens a DetailPage2 for rewardId, and any other state shows a
 * CollectConfirmDialog with the packet's message. Confirming sends 1140 back to this listener. A
 * successful 1140 reply puts rewardId into the 1139 packet and resends 1139, so control returns to
 * the first case, which checks the state again. Failed replies show the server's error text.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.TaskStatePacket;

final class CollectRewardListener implements ResultListener {

  final MarketManager outer;
  private BasePage page;
  /**
   * Package-visible because CollectConfirmDialog reads it to fill in the 1140 request.
   */
  long rewardId;

  public CollectRewardListener(final MarketManager outer, BasePage page, long rewardId) {
    this.outer = outer;
    this.page = page;
    this.rewardId = rewardId;
  }
  
  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1139: {
        GameActivity.activeInstance.hideOverlay();
  
        if (request.resultCode == 1) {
          // Only state 1 opens the detail page; every other value asks the player to confirm.
          boolean collected = ((TaskStatePacket) NetManager.getInstance().getPacket(1139)).getState() == 1;
  
          if (collected) {
            DetailPage2 page = new DetailPage2(outer.context, this.page, true, this.rewardId);
  
            page.restore();
          } else {
            MarketManager.getInstance();
            String message = ((TaskStatePacket) NetManager.getInstance().getPacket(1139)).getMessage();
            MessageDialog dialog = new CollectConfirmDialog(this, outer.context, message);
            
            dialog.setOkText(StringIds2.fi);
            dialog.setCancelText(StringIds2.fj);
            PanelManager.show(outer.context, dialog);
          }
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
      case 1140: {
        // The overlay that the dialog shows is not hidden in this case; the 1139 case hides it
        // once the resent 1139 reply arrives.
        if (request.resultCode == 1) {
          TaskStatePacket packet = (TaskStatePacket) NetManager.getInstance().getPacket(1139);

          packet.setTaskId(this.rewardId);
  
          NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { packet.messageType });
        } else {
          MarketManager.showMessage(request.errorMessage);
        }
  
        break;
      }
    }
  }
}
