/*
 * Tool-bar entry that opens the paged ranking view after a network round trip. A tap logs an
 * analytics event and shows the busy overlay. It then sets fields on eight cached packets from
 * NetManager to 1, resets one of them through its own method, and subscribes this item for nine
 * message types. onResult acts only on the type-2104 reply: it hides the overlay and shows either
 * the error dialog or a new PagerPage.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city2.ArmyOverviewPacket;
import com.belleria.war2victory.city2.ItemPagePacket;
import com.belleria.war2victory.city2.MemberListPacket;
import com.belleria.war2victory.city2.ProgressMessage;
import com.belleria.war2victory.city2.ReinforcementPacket;
import com.belleria.war2victory.city2.ResourceOverviewPacket;
import com.belleria.war2victory.city2.StockListPacket;
import com.belleria.war2victory.city2.TroopListPacket;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.pager.PagerPage;

public final class RankToolItem extends ToolItemBase implements ResultListener {
    public RankToolItem(final Context context) {
        super(context);
        this.setTitle(StringIds2.toolsBarRank);
        this.setIcon(DrawableIds.toolRank);
    }
    
    @Override
    public final void onAction() {
        FlurryAgent.logEvent("ToolsBar_rank");
        GameActivity.activeInstance.showOverlay();
        // Every packet is prepared before subscribe runs, so the values below are in place when
        // the item is registered.
        final TroopListPacket troopListPacket = (TroopListPacket)NetManager.getInstance().getPacket(2101);
        final ReinforcementPacket reinforcementPacket = (ReinforcementPacket)NetManager.getInstance().getPacket(2114);
        final MemberListPacket memberListPacket = (MemberListPacket)NetManager.getInstance().getPacket(2105);
        final ItemPagePacket itemPagePacket = (ItemPagePacket)NetManager.getInstance().getPacket(2104);
        final StockListPacket stockListPacket = (StockListPacket)NetManager.getInstance().getPacket(2109);
        final ResourceOverviewPacket resourceOverviewPacket = (ResourceOverviewPacket)NetManager.getInstance().getPacket(2113);
        final ProgressMessage progressMessage = (ProgressMessage)NetManager.getInstance().getPacket(2118);
        troopListPacket.type = 1;
        reinforcementPacket.mode = 1;
        memberListPacket.mode = 1;
        stockListPacket.mode = 1;
        resourceOverviewPacket.total = 1;
        progressMessage.setLevel(1);
        // The item page packet is reset through its own method rather than given a field value.
        itemPagePacket.resetState();
        ((ArmyOverviewPacket)NetManager.getInstance().getPacket(2112)).page = 1;
        // Nine types are listed, including 901, which has no packet prepared here.
        NetManager.getInstance().subscribe(this, GameActivity.activeInstance, new int[] {
            901, 2101, 2114, 2105, 2109, 2118, 2104, 2113, 2112
        });
    }
    
    @Override
    public final void onResult(final NetRequest netRequest) {
        final GameActivity activeInstance = GameActivity.activeInstance;
        // Replies of the other eight subscribed types fall through the switch unhandled, so the
        // overlay stays up until the 2104 reply arrives.
        switch (netRequest.messageType) {
            case 2104: {
                activeInstance.hideOverlay();
                // Only -1 counts as failure; any other code, including 0, opens the page.
                if (netRequest.resultCode == -1) {
                    PanelManager.show(activeInstance, new TextDialog(activeInstance, netRequest.errorMessage));
                    break;
                }
                new PagerPage(this.getContext()).restore();
                break;
            }
        }
    }
}
