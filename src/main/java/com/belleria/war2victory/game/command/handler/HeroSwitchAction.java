/*
 * Switches to the given hero in two network steps. execute shows the overlay, sets the coordinates
 * heroId and level 1 on the packet for type 208, and listens for it. The 208 reply is kept in hero
 * and the action then listens for type 206. On that reply the shared 206 GameStatePacket takes its
 * rounds from the kept reply's resultType, the current page closes, and a dialog shows the done
 * text plus the format filled with the reply's text. A -1 result at either step hides the overlay
 * and shows the error.
 */
package com.belleria.war2victory.game.command.handler;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.client.net.packet.CoordinatePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class HeroSwitchAction implements RetryTask  {
    /**
     * Static, so it is shared by every instance; always sent as the second coordinate.
     */
    private static byte defaultLevel = 1;
    private byte heroId;
    private NetManager session;
    private GameActivity activity;
    private CoordinatePacket hero;
    public HeroSwitchAction(byte heroId) {
        this.heroId = heroId;
        this.session = NetManager.getInstance();
        // Session and activity are captured at construction, so later steps use the activity that
        // was active then, not the current one.
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        // 打开等待框
        activity.showOverlay();

        CoordinatePacket packet = (CoordinatePacket)session.getPacket(208);
        packet.setCoordinates(heroId, defaultLevel);
        session.addListener(this, activity, new int[]{208});
    }

    @Override
    public final void onResult(NetRequest source) {

        // 错误提示
        if (source.resultCode == -1) {
            activity.hideOverlay();
            PanelManager.show(activity, new TextDialog(activity, source.errorMessage));
            return;
        }

        switch (source.messageType) {
            case 208:
                this.hero = (CoordinatePacket)source;
                session.addListener(this, activity, new int[]{206});
                break;
            case 206:
                // 更新数据、关闭当前页面
                GameStatePacket state = (GameStatePacket)session.getPacket(206);
                state.rounds = hero.resultType;
                BasePage.closeCurrent();

                // 提示信息
                String message = activity.getString(StringIds2.heroSwitchDone);
                String detail = String
                        .format(activity.getString(StringIds2.heroSwitchDoneFormat), hero.text);

                PanelManager.show(activity, new TextDialog(activity, message + "\n" + detail));
                // 隐藏等待框
                activity.hideOverlay();
                break;
        }
    }
}
