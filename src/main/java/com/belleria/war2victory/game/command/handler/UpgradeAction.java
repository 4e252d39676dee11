/*
 * Two-step action for HeroParams. execute shows the overlay, sets kind, amount and heroId on the
 * packet for message type 528, and listens for it. On the 528 reply, the shared 206
 * GameStatePacket's motto is set to params.name and the activity's info panel is updated, then the
 * action listens for 525. On that reply the target page is refreshed and restored and the overlay
 * is hidden. A -1 result at either step hides the overlay and shows the error in a dialog.
 */
package com.belleria.war2victory.game.command.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.command.params.HeroParams;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.game.ToggleStatusPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class UpgradeAction implements RetryTask
{
    private HeroParams params;
    
    public UpgradeAction(HeroParams params) {
        // 保存操作参数
        this.params = params;
    }
        
    @Override
    public final void execute() {
        // 显示等待框
        GameActivity.activeInstance.showOverlay();
        
        // 注册回调
        ToggleStatusPacket packet = (ToggleStatusPacket)NetManager
                .getInstance().getPacket(528);
        packet.setValues(params.kind, params.amount, params.heroId);
        NetManager.getInstance().addListener(this, GameActivity.activeInstance,
                new int[]{528});
    }
    
    @Override
    public final void onResult(NetRequest source) {
        // 游戏界面
        GameActivity activity = GameActivity.activeInstance;
        
        if (source.resultCode == -1) {
            // 错误提示
            activity.hideOverlay();
            PanelManager.show(activity, new TextDialog(activity, source.errorMessage));
        } else {
            switch (source.messageType) {
            case 528:
                // 修改状态标签
                GameStatePacket statePacket = (GameStatePacket)NetManager.getInstance()
                        .getPacket(206);
                // The local state changes as soon as 528 succeeds, before the 525 reply; a later
                // -1 on 525 does not undo it.
                statePacket.motto = params.name;
                GameActivity.activeInstance.updateInfoPanel();
                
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
