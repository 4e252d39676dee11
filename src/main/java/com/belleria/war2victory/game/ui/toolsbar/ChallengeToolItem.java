/*
 * Tool-bar entry that shares the highlight scheme of the other animated items. onCreate runs the
 * base onCreate and then loops four frames on a highlight background, while onRefresh restores the
 * static icon and default background. A tap logs an analytics event, clears the highlight and
 * resets the market manager's selection.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.market.MarketManager;
import com.belleria.war2victory.util.GameUtils;

public final class ChallengeToolItem extends ToolItemBase {
    /**
     * Frame drawables for the highlight animation, in playing order.
     */
    private static final int[] FRAMES;
    
    static {
        FRAMES = new int[] {
            DrawableIds.toolChallengeFrame1, DrawableIds.toolChallengeFrame2, DrawableIds.toolChallengeFrame3, DrawableIds.toolChallengeFrame4
        };
    }
    
    public ChallengeToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarChallenge);
        this.setIcon(DrawableIds.toolChallenge);
    }
    
    @Override
    public final void onAction() {
        FlurryAgent.logEvent("ToolsBar_challenge");
        this.onRefresh();
        MarketManager.getInstance().resetSelection();
    }
    
    @Override
    public final void onCreate() {
        // Unlike the sibling animated items, this one runs the base onCreate first, before the
        // icon image and background are replaced.
        super.onCreate();
        final AnimationDrawable animationDrawable = GameUtils.createAnimationDrawable(ChallengeToolItem.FRAMES);
        final ImageView iconView = this.getIconView();
        iconView.setBackgroundResource(DrawableIds.toolHighlightBackground);
        iconView.setImageDrawable(animationDrawable);
        animationDrawable.start();
    }
    
    @Override
    public final void onRefresh() {
        this.resetBackground();
        this.setIcon(DrawableIds.toolChallenge);
    }
}
