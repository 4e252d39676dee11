/*
 * Settles a trade order through requests all keyed by the order id: 1802, then 709 (plus 1831 when
 * syncProfile is set), then 1821 unless skipMembers is set, and finally 1068. With both flags
 * false the chain is 1802 → 709 → 1821 → 1068. The 1068 reply hides the overlay and opens a
 * TabPanel on the order's parent page and tab index. A -1 result at any step hides the overlay and
 * shows the error.
 */
package com.belleria.war2victory.game.trade.flow;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.net.packet.world.MemberList;
import com.belleria.war2victory.net.packet.world.ProfileInfoPacket;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.trade.model.TradeOrder;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel4.TabPanel;

//交易结算 任务
public final class TradeSettleTask implements RetryTask {

  /**
   * Its fields are read again at each step, so changing them mid-chain changes the later requests.
   */
  private TradeOrder order;

  private NetManager netManager;

  private GameActivity activity;

  public TradeSettleTask(TradeOrder order) {
    this.order = order;
    this.netManager = NetManager.getInstance();
    this.activity = GameActivity.activeInstance;
  }

  /**
   * 向后端发送 1802 数据包，之后依次请求 709、1821、1068
   */
  @Override
  public final void execute() {
    activity.showOverlay();

    ((UnitDetailPacket) netManager.getPacket(1802)).setUnitId(order.id);
    netManager.addListener(this, activity, new int[] { 1802 });
  }

  @Override
  public final void onResult(NetRequest msg) {
    if (msg.resultCode == -1) {
      activity.hideOverlay();
      PanelManager.show(activity, new TextDialog(activity, msg.errorMessage));
    } else {
      switch (msg.messageType) {
        case 1802:
          ((UnitListPacket) netManager.getPacket(709)).setTimestamp(order.id);
          if (order.syncProfile) { //为真时同时设置 1831
            ((ProfileInfoPacket) netManager.getPacket(1831)).lastUpdate = order.id;
            // Only the 709 reply advances the chain; the 1831 reply has no case here.
            netManager.addListener(this, activity, new int[] { 709, 1831 });
          } else {
            netManager.addListener(this, activity, new int[] { 709 });
          }
          break;
        case 709:
          if (order.skipMembers) { //为真时跳过 1821，直接请求 1068
            GroupResponse list = (GroupResponse) netManager.getPacket(1068);
            // Same header as in case 1821, so both branches send an identical 1068 request.
            list.setHeader((byte) 2, order.id, (byte) 0, 0);
            netManager.addListener(this, GameActivity.activeInstance, new int[] {list.messageType});
          } else {
            ((MemberList) netManager.getPacket(1821)).setVersion(order.id);
            netManager.addListener(this, activity, new int[] { 1821 });
          }
          break;
        // Final step: the TabPanel's page and tab come from the order.
        case 1068:
          activity.hideOverlay();
          new TabPanel(activity, order.parentPage, false, order.tabIndex).restore();
          break;
        // Reached only when skipMembers is false.
        case 1821:
          GroupResponse list = (GroupResponse) netManager.getPacket(1068);
          list.setHeader((byte) 2, order.id, (byte) 0, 0);
          netManager.addListener(this, GameActivity.activeInstance, new int[] {list.messageType});
          break;
      }
    }
  }

}
