/*
 * Cancels a trade order along one of two paths, chosen by whether the record has a unit. With a
 * unit, execute lowers its rank, drops it from the 715 roster at zero or below, and sends the key
 * in 1819; the 1819 reply then requests 1802. Without a unit, the record's event goes out through
 * 10002, whose reply is kept while waiting for 206. That stored reply then picks a confirm dialog,
 * a reason message, or an 1802 request. The 1802 reply refreshes the page and shows the
 * cancellation notice.
 */
package com.belleria.war2victory.game.trade.flow;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.world.GuildName;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.net.roster.ActionPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.trade.model.TradeRecord;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

//取消交易单任务

public final class CancelOrderTask implements RetryTask {

  private TradeRecord record;

  private NetManager netManager;

  private GameActivity activity;

  /**
   * Holds the 10002 reply until 206 arrives; it stays null until then, so case 206 relies on 10002
   * having come first.
   */
  private ActionPacket result;

  public CancelOrderTask(TradeRecord tradeOrder) {
    this.record = tradeOrder;
    this.netManager = NetManager.getInstance();
    this.activity = GameActivity.activeInstance;
  }

  @Override
  public final void execute() {
    activity.showOverlay();

    if (record.unit != null) {
      // The rank drops locally before any reply, so it stays lowered even if the request later
      // fails. Example: rank 1 becomes 0 and the unit is removed from the 715 packet; rank 3
      // becomes 2 and the unit stays.
      record.unit.rank--;
      if (record.unit.rank <= 0) {
        ((UnitRosterPacket) netManager.getPacket(715)).removeUnit(record.unit);
      }
      ((GuildName) netManager.getPacket(1819)).setGuildScore(record.key);
      netManager.addListener(this, activity, new int[] { 1819 });
    } else {
      ((ActionPacket) netManager.getPacket(10002)).applyState(record.event);
      netManager.addListener(this, activity, new int[] { 10002 });
    }
  }

  @Override
  public final void onResult(NetRequest msg) {
    if (msg.resultCode == -1) {
      activity.hideOverlay();
      PanelManager.show(activity, new TextDialog(activity, msg.errorMessage));
    } else {
      switch (msg.messageType) {
        case 10002:
          result = (ActionPacket) msg;
          NetManager.getInstance().addListener(this, activity, new int[] {206});
          break;
        case 206:
          // A -2 code on the stored 10002 reply is checked before level; it shows a confirm dialog
          // and requests nothing more.
          if (result.resultCode == -2) {
            activity.hideOverlay();
            PanelManager.show(activity, new ConfirmDialog(activity));
          } else if (result.level == -1) {
            activity.hideOverlay();
            BasePage.refreshCurrent();
            PanelManager.show(activity, new TextDialog(activity, result.reason));
          } else {
            ((UnitDetailPacket) netManager.getPacket(1802)).setUnitId(record.key);
            netManager.addListener(this, activity, new int[] { 1802 });
          }
          break;
        case 1802:
          activity.hideOverlay();
          BasePage.refreshCurrent();
          PanelManager.show(activity, new TextDialog(activity, StringIds2.orderCancelled));
          break;
        // Only the unit path reaches here; it joins the event path's last step by requesting 1802
        // with the same key.
        case 1819:
          ((UnitDetailPacket) netManager.getPacket(1802)).setUnitId(record.key);
          netManager.addListener(this, activity, new int[] { 1802 });
          break;
      }
    }
  }

}
