/*
 * Tool-bar entry with a four-frame highlight animation, which onCreate starts and onRefresh
 * clears. A tap logs an analytics event, shows the busy overlay and starts a DataLoader. The
 * loader's MailCloseListener hides the overlay and opens the window once loading finishes, and the
 * highlight is cleared right after the load is started.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.detail2.DataLoader;
import com.belleria.war2victory.util.GameUtils;

public final class MailToolItem extends ToolItemBase {
    private static final int[] FRAMES;
    
    static {
        FRAMES = new int[] {
            DrawableIds.toolMailFrame1, DrawableIds.toolMailFrame2, DrawableIds.toolMailFrame3, DrawableIds.toolMailFrame4
        };
    }
    
    public MailToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarMail);
        this.setIcon(DrawableIds.toolMail);
    }
    
    @Override
    public final void onAction() {
        FlurryAgent.logEvent("ToolsBar_mail");
        GameActivity.activeInstance.showOverlay();
        // The listener holds this item but uses only GameActivity.activeInstance for the overlay
        // and the window.
        new DataLoader().load(new MailCloseListener(this));
        this.onRefresh();
    }
    
    @Override
    public final void onCreate() {
        final AnimationDrawable animationDrawable = GameUtils.createAnimationDrawable(MailToolItem.FRAMES);
        final ImageView iconView = this.getIconView();
        iconView.setBackgroundResource(DrawableIds.toolHighlightBackground);
        iconView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }
    
    @Override
    public final void onRefresh() {
        this.resetBackground();
        this.setIcon(DrawableIds.toolMail);
    }
}
