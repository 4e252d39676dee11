/*
 * Tool-bar entry whose tap closes the current page, logs the ToolsBar_map analytics event and then
 * makes the game activity leave its menu state. The constructor only sets the title and icon.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class MapToolItem extends ToolItemBase {
    public MapToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarMap);
        this.setIcon(DrawableIds.toolMap);
    }
    
    @Override
    public final void onAction() {
        BasePage.closeCurrent();
        FlurryAgent.logEvent("ToolsBar_map");
        GameActivity.activeInstance.leaveMenuState();
    }
}
