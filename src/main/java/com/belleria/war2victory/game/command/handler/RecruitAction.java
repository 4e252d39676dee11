/*
 * Network action for CityParams. execute shows the overlay, fills the packet for message type 527
 * with count and amount, and listens for 527. When 527 answers, the overlay is hidden and a new
 * ConstructionPanel for the target page and slot is built and restored. A result code of -1
 * instead hides the overlay and shows the error message in a TextDialog; other message types are
 * ignored.
 */
package com.belleria.war2victory.game.command.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.command.params.CityParams;
import com.belleria.war2victory.game.ui.cityicon.ConstructionPanel;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.game.PlayerDetailPacket;

public final class RecruitAction implements RetryTask
{
    private CityParams params;
    
    public RecruitAction(CityParams params) {
        // 保存操作参数
        this.params = params;
    }
        
    @Override
    public final void execute() {
        // 显示等待框
        GameActivity activity = GameActivity.activeInstance;
        activity.showOverlay();
        
        // 注册回调
        PlayerDetailPacket packet = (PlayerDetailPacket)NetManager
                .getInstance().getPacket(527);
        packet.setRequest(params.count, params.amount);
        NetManager.getInstance().addListener(this, activity,
                new int[]{527});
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
            case 527:
                // Only one reply is awaited; target and slot from the params decide which
                // construction panel opens.
                activity.hideOverlay();
                (new ConstructionPanel(activity, params.target, params.slot)).restore();
                break;
            }
        }
    }
}
