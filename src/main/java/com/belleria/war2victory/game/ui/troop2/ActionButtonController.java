package com.belleria.war2victory.game.ui.troop2;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.Button;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.MapTickListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.PlayerProfile;

/**
 * ActionButtonController class.
 * Controls the bottom button panel
 */
public final class ActionButtonController implements MapTickListener {

    /** The bottom button panel */
    private View panel;

    /** The bottom button */
    private Button button;

    /** Whether or not the button is currently animating */
    private boolean animating;

    /** Reference to the activity */
    private Context activity;

    /**
     * ActionButtonController class constructor. Retrieves the views from the activity, adds a click listener to the button, refreshes the state of
     * the button and registers itself with the tick and state dispatchers of the game session.
     */
    public ActionButtonController() {
        // Cleared first; stopAnimation and refreshState both read this flag to decide whether the
        // button background is the running animation.
        animating = false;
        activity = GameActivity.activeInstance;

        // The cached profile is handed to the click listener, which checks its mp value on each
        // click.
        final PlayerProfile playerInfo = (PlayerProfile) NetManager.getInstance().getResponse(401);

        panel = GameActivity.activeInstance.findViewById(ViewIds.panelContainer);
        button = (Button) GameActivity.activeInstance.findViewById(ViewIds.bottomButton);
        button.setOnClickListener(new StartClickListener(this, playerInfo));

        // Run before registering, so the button shows the animation state for the current profile
        // from the start.
        refreshState();
        GameActivity.activeInstance.getGameSession().getTickDispatcher().addListener(this);

        GameActivity.activeInstance.getGameSession().getStateDispatcher().addListener(this);
    }

    /**
     * Updates the visibility of the panel
     * 
     * @param visibility the new visibility of the panel
     */
    private void setPanelVisibility(final int visibility) {
        if (panel != null) {
            panel.setVisibility(visibility);
        }
    }

    /**
     * Stops the button from animating
     */
    final void stopAnimation() {
        // Only while animating is the background the AnimationDrawable set by refreshState, so the
        // cast is limited to that case.
        if (button != null && animating == true) {
            final AnimationDrawable frameAnimation = (AnimationDrawable) button.getBackground();
            frameAnimation.stop();
            button.setBackgroundResource(DrawableIds.idleBackground);
            animating = false;
        }
    }

    @Override
    public final void onStart() {
        final int type = GameActivity.activeInstance.getViewConfig().getState();
        // Modes 0 and 1 leave the panel as it is; any other mode hides it, matching setState.
        if (type == 0 || type == 1) {
            return;
        }

        setPanelVisibility(View.GONE);
    }

    @Override
    public final void setState(final int mode) {
        switch (mode) {
            case 0:
            case 1:
                setPanelVisibility(View.VISIBLE);
                break;
            default:
                setPanelVisibility(View.GONE);
                break;
        }
    }

    /**
     * Updates the state of the button
     */
    public final void refreshState() {
        final PlayerProfile playerInfo = (PlayerProfile) NetManager.getInstance().getResponse(401);

        if (playerInfo.mp == 1) {
            // The flag keeps repeated refreshes from restarting the animation; an mp other than 1
            // stops it instead.
            if (button != null && animating == false) {
                button.setBackgroundResource(LayoutIds.dialogLayoutB);
                final AnimationDrawable frameAnimation = (AnimationDrawable) button.getBackground();
                frameAnimation.run();
                animating = true;
            }
        } else {
            stopAnimation();
        }
    }

    /**
     * Open the main dialog
     */
    protected final void openDialog() {
        new TroopPanel(activity).restore();
    }

}
