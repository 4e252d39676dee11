/*
 * Tool-bar entry whose tap closes the current page, logs the ToolsBar_military analytics event and
 * then switches the game activity into its game state. Like the other items, it sets only a title
 * and icon when constructed.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class MilitaryToolItem extends ToolItemBase {
    public MilitaryToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarMilitary);
        this.setIcon(DrawableIds.toolMilitary);
    }
    
    @Override
    public final void onAction() {
        BasePage.closeCurrent();
        FlurryAgent.logEvent("ToolsBar_military");
        GameActivity.activeInstance.enterGameState();
    }
}
