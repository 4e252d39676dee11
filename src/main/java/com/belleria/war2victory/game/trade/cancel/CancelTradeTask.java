/*
 * Cancels a trade keyed by a timestamp through two chained network replies. execute shows the
 * overlay, loads the timestamp into packet 1132 and listens for 1132. onResult listens for 1131
 * once 1132 succeeds. The 1131 reply reopens the campaign panel and shows a cancellation notice. A
 * result code of -1 at either step hides the overlay, shows the server's error text and registers
 * nothing further, so the chain stops there.
 */
package com.belleria.war2victory.game.trade.cancel;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.listpacket.IdPacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.allocation.CampaignPanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;

// 取消交易任务
public final class CancelTradeTask implements RetryTask {

    /**
     * Written into packet 1132 as the cancellation key; it is set only by the constructor.
     */
    private long timestamp;

    public CancelTradeTask(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public final void execute() {

        GameActivity activity = GameActivity.activeInstance;

        activity.showOverlay();

        ((IdPacket) NetManager.getInstance().getPacket(1132)).setValue(this.timestamp);

        // The packet is filled before this registration so the 1132 instance carries this task's
        // timestamp when its reply reaches onResult.
        NetManager.getInstance().addListener(this, GameActivity.activeInstance, new int[] { 1132 });

    }

    @Override
    public final void onResult(NetRequest msg) {

        GameActivity activity = GameActivity.activeInstance;

        // Only -1 is treated as failure; any other code goes on to the message-type switch.
        if (msg.resultCode == -1) {

            activity.hideOverlay();

            PanelManager.show(activity, new TextDialog(activity, msg.errorMessage));
        }
        else {

            switch (msg.messageType) {
            case 1131:

                // 打开第 3 个标签页并提示完成
                CampaignPanel panel = new CampaignPanel(activity);
                panel.selectTab(3);
                panel.restore();

                activity.hideOverlay();

                PanelManager.show(activity, new TextDialog(activity, StringIds2.campaignCancelled));

                break;
            case 1132:

                // The overlay is not touched here; it stays visible until the 1131 reply or an
                // error arrives.
                NetManager.getInstance().addListener(this, GameActivity.activeInstance, new int[] { 1131 });

                break;
            }
        }

    }

}
