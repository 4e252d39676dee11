/*
 * Tool-bar entry whose tap records a Flurry analytics event and opens the account info panel with
 * animation. The title and icon are set on the ToolItemBase view in the constructor.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.account.InfoPanel;

public class AccountToolItem extends ToolItemBase {
    /**
     * Kept so onAction can build the panel with the Context the item was created with.
     */
    public Context context;
    
    public AccountToolItem(final Context context) {
        super(context);
        this.context = context;
        this.setTitle(StringIds2.toolsBarAccount);
        this.setIcon(DrawableIds.toolAccount);
    }
    
    @Override
    public void onAction() {
        FlurryAgent.logEvent("ToolsBar_account");
        new InfoPanel(this.context).showAnimated(true);
    }
}
