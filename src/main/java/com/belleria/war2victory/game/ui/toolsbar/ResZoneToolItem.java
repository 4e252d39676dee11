/*
 * Tool-bar entry whose tap closes the current page, logs the ToolsBar_reszone analytics event and
 * then makes the game activity leave its game state. The constructor sets only the title and icon
 * shown by ToolItemBase.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class ResZoneToolItem extends ToolItemBase {
    public ResZoneToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarResZone);
        this.setIcon(DrawableIds.toolResZone);
    }
    
    @Override
    public final void onAction() {
        BasePage.closeCurrent();
        FlurryAgent.logEvent("ToolsBar_reszone");
        GameActivity.activeInstance.leaveGameState();
    }
}
