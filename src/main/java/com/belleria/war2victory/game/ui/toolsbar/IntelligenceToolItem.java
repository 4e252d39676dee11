/*
 * Tool-bar entry that can show a looping four-frame highlight through onCreate and drops it
 * through onRefresh. A tap clears the highlight, closes the current page, logs an analytics event
 * and shows the busy overlay. It then sets GameActionHandler.waitingBattle and dispatches action
 * 14.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.GameActionHandler;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.util.GameUtils;

public final class IntelligenceToolItem extends ToolItemBase {
    private static final int[] FRAMES;
    
    static {
        FRAMES = new int[] {
            DrawableIds.toolIntelligenceFrame1, DrawableIds.toolIntelligenceFrame2, DrawableIds.toolIntelligenceFrame3, DrawableIds.toolIntelligenceFrame4
        };
    }
    
    public IntelligenceToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarIntelligence);
        this.setIcon(DrawableIds.toolIntelligence);
    }
    
    @Override
    public final void onAction() {
        this.onRefresh();
        BasePage.closeCurrent();
        FlurryAgent.logEvent("ToolsBar_intelligence");
        GameActivity.activeInstance.showOverlay();
        // Set before the dispatch, so the flag is already true while action 14 is handled.
        GameActionHandler.waitingBattle = true;
        GameActionHandler.dispatchAction(14);
    }
    
    @Override
    public final void onCreate() {
        // Unlike ChallengeToolItem, this does not call the base onCreate before swapping the icon.
        final AnimationDrawable animationDrawable = GameUtils.createAnimationDrawable(IntelligenceToolItem.FRAMES);
        final ImageView iconView = this.getIconView();
        iconView.setBackgroundResource(DrawableIds.toolHighlightBackground);
        iconView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }
    
    @Override
    public final void onRefresh() {
        this.resetBackground();
        this.setIcon(DrawableIds.toolIntelligence);
    }
}
