/*
 * Tool-bar entry whose tap logs the ToolsBar_help analytics event and opens the game activity's
 * group panel. The title and icon are applied to the ToolItemBase view in the constructor.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;

public final class HelpToolItem extends ToolItemBase {
    public HelpToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarHelp);
        this.setIcon(DrawableIds.toolHelp);
    }
    
    @Override
    public final void onAction() {
        FlurryAgent.logEvent("ToolsBar_help");
        GameActivity.openGroupPanel();
    }
}
