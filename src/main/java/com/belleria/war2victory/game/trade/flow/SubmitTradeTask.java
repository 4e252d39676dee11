/*
 * Submits a trade request. execute writes the request's id and count into packet 1820. After 1820
 * succeeds, onResult asks for 1802 details on the same id. The 1802 reply refreshes the current
 * page and hides the overlay without a message. A -1 result at either step shows the error
 * instead.
 */
package com.belleria.war2victory.game.trade.flow;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.world.BuildingState;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.trade.model.ActionState;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class SubmitTradeTask implements RetryTask {

  /**
   * Supplies the id used for both 1820 and 1802, and the count used only by 1820.
   */
  private ActionState request; //交易请求

  private NetManager netManager;

  private GameActivity activity;

  public SubmitTradeTask(ActionState request) {
    this.request = request;
    this.netManager = NetManager.getInstance();
    this.activity = GameActivity.activeInstance;
  }

  //先发送1820数据包，收到1820后再请求1802详情
  @Override
  public final void execute() {
    activity.showOverlay();

    ((BuildingState) netManager.getPacket(1820)).setBuilding(request.id, request.count);

    // 1802 is requested only after the 1820 reply, so the details fetched reflect the submitted
    // change.
    netManager.addListener(this, activity, new int[] { 1820 });
  }

  @Override
  public final void onResult(NetRequest msg) {
    if (msg.resultCode == -1) {
      activity.hideOverlay();
      PanelManager.show(activity, new TextDialog(activity, msg.errorMessage));
    } else {
      switch (msg.messageType) {
        // This is the end of the chain; no confirmation dialog is shown on success.
        case 1802:
          BasePage.refreshCurrent();
          activity.hideOverlay();
          break;
        case 1820:
          ((UnitDetailPacket) netManager.getPacket(1802)).setUnitId(request.id);
          netManager.addListener(this, activity, new int[] { 1802 });
          break;
      }
    }
  }

}
