/*
 * Tool-bar entry that checks the login state packet before acting. When the packet's state is not
 * 1, it shows a battle-unavailable message. Otherwise it shows the busy overlay and subscribes a
 * BattleResultListener for type-723 replies.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.util.DialogUtils;

public final class BattleToolItem extends ToolItemBase {
    public BattleToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarBattle);
        this.setIcon(DrawableIds.toolBattle);
    }
    
    @Override
    public final void onAction() {
        final LoginStatePacket loginStatePacket = (LoginStatePacket)NetManager.getInstance().getPacket(20007);
        if (loginStatePacket.state != 1) {
            DialogUtils.showMessageRes(StringIds2.battleUnavailable);
        }
        else {
            GameActivity.activeInstance.showOverlay();
            // The separate listener handles the reply, so it is BattleResultListener.onResult that
            // hides this overlay.
            NetManager.getInstance().subscribe(new BattleResultListener(this), GameActivity.activeInstance, new int[] { 723 });
        }
    }
}
