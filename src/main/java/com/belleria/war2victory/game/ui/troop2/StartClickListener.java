package com.belleria.war2victory.game.ui.troop2;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.response.BattleStatusResponse;
import com.belleria.war2victory.net.roster.PlayerProfile;
import com.belleria.war2victory.util.DialogUtils;

/**
 * StartClickListener class.
 * Listener which sends the queries for the panel data and stops the button animation
 */
final class StartClickListener implements View.OnClickListener {

    /** The panel controller */
    final ActionButtonController owner;

    /** The user's profile */
    private final PlayerProfile state;

    /**
     * StartClickListener class constructor
     * 
     * @param owner the panel controller
     * @param state the user's profile
     */
    StartClickListener(final ActionButtonController owner, final PlayerProfile state) {
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void onClick(final View v) {
        // mp is read from the profile captured when the controller was built; any other value only
        // shows a message.
        if (state.mp == 1) {
            GameActivity.activeInstance.showOverlay();
            final BattleStatusResponse status = (BattleStatusResponse) NetManager.getInstance().getResponse(3202);
            // Battle id 0 is stored on the cached 3202 object before 3201 and 3202 are requested
            // together with one callback.
            status.setBattleId(0);
            NetManager.getInstance().request(new BattleResultCallback(owner), GameActivity.activeInstance, new int[] { 3201, 3202 });
            owner.stopAnimation();
        } else {
            DialogUtils.showMessageRes(StringIds2.notReadyMessage);
        }
    }
}
