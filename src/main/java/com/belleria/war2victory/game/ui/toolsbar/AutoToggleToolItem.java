/*
 * Tool-bar entry that can highlight itself with a looping four-frame animation and clears that
 * highlight when tapped. The constructor starts the highlight at once when the profile packet's hp
 * field equals 1. onCreate starts the highlight and onRefresh restores the static icon and default
 * background. The animating flag records which state is showing, so onAction only resets the icon
 * when it is animated.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.PlayerProfile;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.util.GameUtils;

public final class AutoToggleToolItem extends ToolItemBase {
    private static final int[] FRAMES;
    /**
     * True from onCreate until onRefresh; onAction reads it.
     */
    private boolean animating;
    
    static {
        FRAMES = new int[] {
            DrawableIds.toolAutoToggleFrame1, DrawableIds.toolAutoToggleFrame2, DrawableIds.toolAutoToggleFrame3, DrawableIds.toolAutoToggleFrame4
        };
    }
    
    public AutoToggleToolItem(final Context context) {
        super(context);
        this.animating = false;
        this.setTitle(StringIds2.toolsBarAutoToggle);
        this.setIcon(DrawableIds.toolAutoToggle);
        if (1 == ((PlayerProfile)NetManager.getInstance().getPacket(401)).hp) {
            this.onCreate();
        }
    }
    
    @Override
    public final void onAction() {
        // The screen selection runs on every tap, before any highlight is cleared.
        GameUiProvider.getInstance().getScreen().onSelect(0);
        if (this.animating) {
            this.onRefresh();
        }
    }
    
    @Override
    public final void onCreate() {
        final AnimationDrawable animationDrawable = GameUtils.createAnimationDrawable(AutoToggleToolItem.FRAMES);
        final ImageView iconView = this.getIconView();
        iconView.setBackgroundResource(DrawableIds.toolHighlightBackground);
        // The animation replaces the static icon, and an AnimationDrawable only runs after start()
        // is called.
        iconView.setImageDrawable(animationDrawable);
        animationDrawable.start();
        this.animating = true;
    }
    
    @Override
    public final void onRefresh() {
        this.resetBackground();
        this.setIcon(DrawableIds.toolAutoToggle);
        this.animating = false;
    }
}
