/*
 * Tool-bar entry whose tap logs the ToolsBar_armyGroup analytics event and then shows the game
 * activity's idle popup. ToolItemBase supplies the view, and the constructor sets the title and
 * icon.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;

public final class ArmyGroupToolItem extends ToolItemBase {
    public ArmyGroupToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarArmyGroup);
        this.setIcon(DrawableIds.toolArmyGroup);
    }
    
    @Override
    public final void onAction() {
        FlurryAgent.logEvent("ToolsBar_armyGroup");
        GameActivity.showIdlePopup();
    }
}
