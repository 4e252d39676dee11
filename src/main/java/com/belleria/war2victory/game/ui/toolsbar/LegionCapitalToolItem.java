/*
 * Tool-bar entry whose tap closes the current page, logs an analytics event and starts a new
 * ResourceFetcher request. Nothing in this class waits for the result.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.legion.ResourceFetcher;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class LegionCapitalToolItem extends ToolItemBase {
    public LegionCapitalToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarLegionCapital);
        this.setIcon(DrawableIds.toolLegionCapital);
    }
    
    @Override
    public final void onAction() {
        BasePage.closeCurrent();
        FlurryAgent.logEvent("ToolsBar_LegionCapitalIcon");
        new ResourceFetcher().request();
    }
}
