/*
 * Tool-bar entry that acts as its own network listener. A tap logs an analytics event, fetches
 * packet 2006 from NetManager and subscribes this item for type-2006 replies. onResult hides the
 * overlay, then opens the feedback view when the result code is 1 or shows the error message in a
 * TextDialog for any other code.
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
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.feedback.FeedbackView;
import com.belleria.war2victory.game.ui.panel.PanelManager;

public final class FeedbackToolItem extends ToolItemBase implements ResultListener {
    /**
     * Kept for building the feedback view and the error dialog in onResult.
     */
    private Context context;
    
    public FeedbackToolItem(final Context context) {
        super(context);
        this.context = context;
        this.setTitle(StringIds2.toolsBarFeedback);
        this.setIcon(DrawableIds.toolFeedback);
    }
    
    @Override
    public final void onAction() {
        FlurryAgent.logEvent("ToolsBar_feedback");
        NetManager.getInstance().getPacket(2006);
        NetManager.getInstance().subscribe(this, GameActivity.activeInstance, new int[] { 2006 });
    }
    
    @Override
    public final void onResult(final NetRequest netRequest) {
        // Replies of any other type are ignored.
        switch (netRequest.messageType) {
            case 2006: {
                if (netRequest.resultCode == 1) {
                    GameActivity.activeInstance.hideOverlay();
                    new FeedbackView(this.context).showAnimated(false);
                    break;
                }
                GameActivity.activeInstance.hideOverlay();
                // The error dialog goes through PanelManager, built with the item's own Context.
                PanelManager.show(this.context, new TextDialog(this.context, netRequest.errorMessage));
                break;
            }
        }
    }
}
