/*
 * Opens a world-chat item by requesting message 316 for a target id and branching on the reply's
 * kind. Kind 2 copies the reply's detail into 1802, then walks 709 (plus 1831 when reserved is 1)
 * and 1068, ending in a chat TabPanel. Kind 3 sends the reply's label and amount through 10004. A
 * non-empty title in that reply is shown in a WebPage; otherwise 1146 is requested with the amount
 * and its detail name is shown. Kind 4 shows the message text at once. Later steps reread the 316
 * packet held by NetManager instead of keeping the reply in a field.
 */
package com.belleria.war2victory.game.trade.flow;

import android.text.TextUtils;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.io.net.game.DetailPacket;
import com.belleria.war2victory.c.b.messages.GroupResponse;
import com.belleria.war2victory.client.net.packet.TaskMessagePacket;
import com.belleria.war2victory.net.packet.world.ProfileInfoPacket;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.net.roster.StringInfoPacket;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.chat.ChatPanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.WebPage;
import com.belleria.war2victory.game.ui.panel4.TabPanel;

//世界聊天信息任务

public final class WorldChatTask implements RetryTask {

  /**
   * Used only to fill the first 316 request.
   */
  private long targetId;

  private GameActivity activity;

  public WorldChatTask(long id) {
    this.targetId = id;

    // Captured once; some later registrations pass GameActivity.activeInstance directly instead of
    // this field.
    this.activity = GameActivity.activeInstance;
  }

  /*
   * 请求 316 消息，返回结果在 onResult 中按类型分别处理
   */
  @Override
  public final void execute() {

    activity.showOverlay();

    ((TaskMessagePacket) NetManager.getInstance().getPacket(316)).setTaskId(targetId);

    NetManager.getInstance().addListener(this, activity, new int[] {316});

  }

  @Override
  public final void onResult(NetRequest msg) {

    if (msg.resultCode == -1) {

      activity.hideOverlay();

      // 显示网络返回的信息
      PanelManager.show(activity, new TextDialog(activity, msg.errorMessage));
    } else {

      switch (msg.messageType) {
        case 316:

          // Kinds other than 2, 3 and 4 register no listener and leave the overlay as it is.
          switch (((TaskMessagePacket) msg).kind) {
            case 2:

              // 设置详情
              ((UnitDetailPacket) (NetManager.getInstance().getPacket(1802))).unit =
                  ((TaskMessagePacket) msg).detail;

              ((UnitListPacket) (NetManager.getInstance().getPacket(709)))
                  .setTimestamp(((TaskMessagePacket) msg).detail.unitId);

              // Only a reserved value of exactly 1 adds 1831; either way, only the 709 reply moves
              // the flow forward.
              if (((TaskMessagePacket) msg).detail.reserved == 1) {


                ((ProfileInfoPacket) (NetManager.getInstance().getPacket(1831))).lastUpdate =
                    ((TaskMessagePacket) msg).detail.unitId;

                NetManager.getInstance().addListener(this, activity, new int[] {1831, 709});
              } else {
                NetManager.getInstance().addListener(this, activity, new int[] {709});
              }

              break;
            case 3:

              ((StringInfoPacket) (NetManager.getInstance().getPacket(10004))).setNameAndScore(
                  ((TaskMessagePacket) msg).label, ((TaskMessagePacket) msg).amount);

              NetManager.getInstance().addListener(this, activity, new int[] {10004});

              break;
            case 4: // 直接显示消息内容

              new WebPage(activity, ChatPanel.getInstance(), null,
                  ((TaskMessagePacket) msg).getMessage()).restore();

              activity.hideOverlay();

              break;
          }

          break;

        // Reached only through kind 2.
        case 709:

          // The unit id comes from the packet NetManager holds for 316, not from this 709 reply.
          GroupResponse list = (GroupResponse) NetManager.getInstance().getPacket(1068);

          list.setHeader((byte) 2, ((TaskMessagePacket) NetManager.getInstance().getPacket(
              316)).detail.unitId, (byte) 0, 0);

          NetManager.getInstance().addListener(this, GameActivity.activeInstance,
              new int[] {list.messageType});

          break;

        case 1068:

          new TabPanel(activity, ChatPanel.getInstance(), true, 0).restore();
          activity.hideOverlay();

          break;

        // Reached only when the 10004 reply had an empty title.
        case 1146:

          new WebPage(activity, ChatPanel.getInstance(), null,
              ((DetailPacket) msg).getDetail().name).restore();

          activity.hideOverlay();

          break;

        case 10004:

          // Reads the 10004 packet held by NetManager rather than casting msg.
          StringInfoPacket info = ((StringInfoPacket) NetManager.getInstance().getPacket(10004));

          // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the 1146
          // request.
          if (!TextUtils.isEmpty(info.title)) { // 有标题时直接显示

            new WebPage(activity, ChatPanel.getInstance(), null, info.title)
                .restore();

            activity.hideOverlay();

          } else { // 否则再请求 1146

            // The amount sent in case 3 is reused here as the 1146 id.
            TaskMessagePacket t = ((TaskMessagePacket) NetManager.getInstance().getPacket(316));

            DetailPacket detailPacket = (DetailPacket) NetManager.getInstance().getPacket(1146);
            detailPacket.setId(t.amount);
            NetManager.getInstance().addListener(this, GameActivity.activeInstance,
                new int[] {detailPacket.messageType});
          }
      }

    }

  }

}
