/*
 * Accepts a trade by id. execute sends the id in packet 1808. After 1808 succeeds, onResult puts
 * the same id into 1802 as the unit id and into 1821 as the version, then listens for 1830, 1821
 * and 1802. Only the 1802 reply refreshes the page and hides the overlay; the 1830 and 1821
 * replies have no case. A -1 result at any step hides the overlay and shows the error instead.
 */
package com.belleria.war2victory.game.trade.flow;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.world.MemberList;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitTimePacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

//交易任务
public final class AcceptTradeTask implements RetryTask {

  /**
   * Reused as the 1808 unit id, the 1802 unit id and the 1821 version.
   */
  private long tradeId;

  private NetManager netManager;

  /**
   * Captured at construction, so the overlay and dialogs target the activity that was active when
   * the task was created.
   */
  private GameActivity activity;

  public AcceptTradeTask(long id) {
    this.tradeId = id;
    this.netManager = NetManager.getInstance();
    this.activity = GameActivity.activeInstance;
  }

  /**
   * 1: 发出交易接受请求 <br>
   * 2: 成功后请求 1802、1821 等信息
   */
  @Override
  public final void execute() {

    activity.showOverlay();

    ((UnitTimePacket) netManager.getPacket(1808)).setUnitId(tradeId);
    netManager.addListener(this, activity, new int[] { 1808 });
  }

  @Override
  public final void onResult(NetRequest msg) {
    if (msg.resultCode == -1) {
      activity.hideOverlay();
      PanelManager.show(activity, new TextDialog(activity, msg.errorMessage));
    } else {
      switch (msg.messageType) {
        case 1808:
          ((UnitDetailPacket) NetManager.getInstance().getPacket(1802)).setUnitId(tradeId);
          ((MemberList) NetManager.getInstance().getPacket(1821)).setVersion(tradeId);
          // The 1802 reply is the one that ends the task, whatever order the three replies arrive
          // in.
          NetManager.getInstance().addListener(this, activity, new int[] {1830, 1821, 1802});
          break;
        case 1802: //获取交易具体信息
          BasePage.refreshCurrent();
          activity.hideOverlay();
          break;
      }
    }

  }

}
