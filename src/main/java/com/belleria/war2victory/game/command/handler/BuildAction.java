/*
 * Two-step network action driven by BuildParams. execute shows the activity's overlay, fills the
 * packet for message type 526 with timestamp, level, mode and flag, and registers this action as
 * listener for 526. When 526 answers, onResult registers again for 525, and only when 525 arrives
 * does it refresh and restore the target page and hide the overlay. A result code of -1 at either
 * step hides the overlay and shows the error text in a dialog instead.
 */
package com.belleria.war2victory.game.command.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.command.params.BuildParams;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.game.ItemUsePacket;

public final class BuildAction implements RetryTask
{
    private BuildParams params;
    
    public BuildAction(BuildParams params) {
        // 保存操作参数
        this.params = params;
    }
        
    @Override
    public final void execute() {
        // 显示等待框
        GameActivity activity = GameActivity.activeInstance;
        activity.showOverlay();
        
        // 注册回调
        ItemUsePacket packet = (ItemUsePacket)NetManager.getInstance()
                .getPacket(526);
        // The values are set on the packet that NetManager hands out for 526 before the listener
        // for that type is added.
        packet.setParams(params.timestamp, params.level, params.mode, params.flag);
        NetManager.getInstance().addListener(this, activity,
                new int[]{526});
    }
    
    @Override
    public final void onResult(NetRequest source) {    
        final GameActivity activity = GameActivity.activeInstance;
        // -1 is the only code handled as failure; any other code goes on by message type.
        if (source.resultCode == -1) {
            // 错误提示
            activity.hideOverlay();
            PanelManager.show(activity, new TextDialog(activity, source.errorMessage));
        } else {
            switch (source.messageType) {
            case 526:
                // 等待回应
                NetManager.getInstance().addListener(this, activity,
                        new int[]{525});
                break;
            case 525:
                // 刷新标签、隐藏等待框
                params.target.refresh();
                params.target.restore();
                activity.hideOverlay();
                break;
            }
        }
    }
}
