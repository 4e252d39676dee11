/*
 * Tool-bar entry that opens the legion suburbs building after a network round trip. A tap closes
 * the current page, logs an analytics event, shows the busy overlay, fetches packet 951 and
 * subscribes this item for type-951 replies. In onResult, a result code of -1 hides the overlay
 * and shows the error text. Otherwise a type-951 reply hides the overlay and opens the building
 * from the reply's state.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.game.legion.LegionBuildingOpener;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class LegionSuburbsToolItem extends ToolItemBase implements ResultListener {
    public LegionSuburbsToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarLegionSuburbs);
        this.setIcon(DrawableIds.toolLegionSuburbs);
    }
    
    @Override
    public final void onAction() {
        BasePage.closeCurrent();
        FlurryAgent.logEvent("ToolsBar_LegionSuburbsIcon");
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().getPacket(951);
        NetManager.getInstance().subscribe(this, GameActivity.activeInstance, new int[] { 951 });
    }
    
    @Override
    public final void onResult(final NetRequest netRequest) {
        // The error check comes before the type switch, so a -1 reply of any type delivered here
        // shows the dialog.
        if (netRequest.resultCode == -1) {
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(GameActivity.activeInstance, new TextDialog(this.getContext(), netRequest.errorMessage));
        }
        else {
            switch (netRequest.messageType) {
                // Any code other than -1, including 0, takes this success path.
                case 951: {
                    GameActivity.activeInstance.hideOverlay();
                    new LegionBuildingOpener().openBuilding(((StateMessage)netRequest).getState(), 1);
                    break;
                }
            }
        }
    }
}
