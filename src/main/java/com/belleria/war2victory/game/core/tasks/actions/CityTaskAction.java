/*
 * Opens a city's state from a task. execute writes task.time into one of two cached requests,
 * records the same value on a session panel, shows the overlay and sends the request. onResult
 * hides the overlay. On success it enters battle mode for 1148 or overlay mode for 1108, unless
 * the reply marks the city finished with the value 2, which shows the unavailable text. Any
 * failure shows the server's error.
 */
package com.belleria.war2victory.game.core.tasks.actions;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message2.CityInfoPacket;

/**
 * useCity picks the battle view through request 1148, or the city view through request 1108, for
 * the city id in task.time.
 */
public final class CityTaskAction implements RetryTask {
    private UnitDataMessage task;
    /**
     * Only the one-argument constructor sets this to true. The no-argument and the (task, byte)
     * constructors leave it false, which selects the 1108 path.
     */
    boolean useCity;

    public CityTaskAction() {
        super();
        this.useCity = false;
        this.useCity = false;
    }

    /**
     * useCity ends up true, so execute sends 1148.
     */
    public CityTaskAction(UnitDataMessage task) {
        super();
        this.useCity = false;
        this.task = task;
        this.useCity = true;
    }

    /**
     * The byte argument is ignored. useCity stays false, so execute sends 1108.
     */
    public CityTaskAction(UnitDataMessage task, byte unused) {
        super();
        this.useCity = false;
        this.task = task;
    }

    @Override
    public final void execute() {
        if(this.useCity) {
            ((com.belleria.war2victory.io.net.game.CityInfoPacket) NetManager.getInstance().getRequest(1148)).version = this.task.time;
            // The city panel gets the id as a start time; the 1108 path instead hands it to the
            // secondary panel as a battle id.
            GameActivity.activeInstance.getGameSession().getCityPanel().setStartTime(this.task.time);
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1148});
        }
        else {
            ((CityInfoPacket) NetManager.getInstance().getRequest(1108)).cityId = this.task.time;
            GameActivity.activeInstance.getGameSession().getSecondaryPanel().setBattleId(this.task.time);
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1108});
        }
    }

    @Override
    public final void onResult(NetRequest result) {
        switch(result.messageType) {
        case 1108:
            GameActivity.activeInstance.hideOverlay();
            if(result.resultCode == 1) {
                // Only the value 2 blocks entry. For example, 0 or 1 goes on to enterOverlayMode.
                if(((CityInfoPacket) result).info.finished == 2) {
                    PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, StringIds2.cityUnavailable));
                }
                else {
                    GameActivity.activeInstance.enterOverlayMode();
                }
            }
            else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, result.errorMessage));
            }
            break;
        case 1148:
            GameActivity.activeInstance.hideOverlay();
            if(result.resultCode == 1) {
                // Same rule for the 1148 reply, read from detail.endFlag: 2 shows the unavailable
                // text, and any other value enters battle mode.
                if(((com.belleria.war2victory.io.net.game.CityInfoPacket) result).detail.endFlag == 2) {
                    PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, StringIds2.cityUnavailable));
                }
                else {
                    GameActivity.activeInstance.enterBattleMode();
                }
            }
            else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, result.errorMessage));
            }
        default:
            break;
        }
    }
}
