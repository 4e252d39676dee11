/*
 * Network action for TroopParams. execute shows the overlay, sets count and amount as the range on
 * the packet for message type 525, and listens for 525. On that reply the overlay is hidden and a
 * new QueuePanel for the target page is built and restored. A result code of -1 instead hides the
 * overlay and shows the error text in a dialog; other message types are ignored.
 */
package com.belleria.war2victory.game.command.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.command.params.TroopParams;
import com.belleria.war2victory.game.ui.cityicon.QueuePanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.game.SlotListPacket;

public final class TroopAction implements RetryTask
{
    private TroopParams params;
    
    public TroopAction(TroopParams params) {
        // 保存操作参数
        this.params = params;
    }
        
    @Override
    public final void execute() {
        // 显示等待框
        GameActivity.activeInstance.showOverlay();
        
        // 注册回调
        SlotListPacket packet = (SlotListPacket)NetManager
                .getInstance().getPacket(525);
        // Same packet type and setRange call as DismissAction; only the reply handling differs.
        packet.setRange(params.count, params.amount);
        NetManager.getInstance().addListener(this, GameActivity.activeInstance,
                new int[]{525});
    }
    
    @Override
    public final void onResult(NetRequest source) {
        GameActivity activity = GameActivity.activeInstance;
        if (source.resultCode == -1) {
            // 错误提示
            activity.hideOverlay();
            PanelManager.show(activity, new TextDialog(activity, source.errorMessage));
        } else {
            switch (source.messageType) {
            case 525:
                activity.hideOverlay();
                (new QueuePanel(activity, params.target)).restore();
                break;
            }
        }
    }
}
