/*
 * Single-step action for DropParams. execute shows the overlay, sets count and amount as the range
 * on the packet for message type 525, and listens for 525. onResult hides the overlay and
 * refreshes the current page when 525 comes back, or shows the error message in a dialog when the
 * result code is -1. Unlike BuildAction and UpgradeAction, it ends after the first reply and
 * registers no second listener.
 */
package com.belleria.war2victory.game.command.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.command.params.DropParams;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.game.SlotListPacket;

public final class DismissAction implements RetryTask
{
    private DropParams params;
    
    public DismissAction(DropParams params) {
        // 保存操作参数
        this.params = params;
    }
        
    @Override
    public final void execute() {
        // 显示等待框
        GameActivity.activeInstance.showOverlay();
        
        // 注册回调
        SlotListPacket packet = (SlotListPacket)NetManager.getInstance()
                .getPacket(525);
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
            // Other message types match no case and leave the overlay shown.
            switch (source.messageType) {
            case 525:
                // 隐藏等待框、刷新当前页面
                activity.hideOverlay();
                BasePage.refreshCurrent();
                break;
            }
        }
    }
}
