/*
 * Bottom-bar page that gives one ValueRow to each entry of the cached CityDetailPacket 513 that is
 * a ground or naval type with a positive value; the footer's submit button gets a SubmitListener.
 * onResult handles a two-step reply: a successful 993 sets areaId and slotId on packet 990 and
 * registers for 513 and 990, then a successful 990 rebuilds the list and shows a success dialog. A
 * failure at either step hides the overlay and shows the error text from the request.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.UnitTypes;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.net.message.SlotPacket;

import java.util.ArrayList;

public final class ResourcePanel extends BottomBarPage implements ResultListener {
    /**
     * areaId and slotId are written into packet 990 once a 993 reply succeeds.
     */
    int areaId;
    /**
     * Holds the ValueRow objects in the same order as the rows in listLayout; loadItems refills
     * both together.
     */
    ArrayList items;
    int slotId;
    private LinearLayout listLayout;

    public ResourcePanel(final Context context, final MissionPanel listener, final int areaId, final int slotId) {
        super(context, listener);
        this.areaId = areaId;
        this.slotId = slotId;
        this.items = new ArrayList();
        this.setTitleRes(StringIds2.resource_panel_title);
        this.build();
    }

    /**
     * Clears the views and the list first, so a reload after a 990 reply does not duplicate rows.
     */
    private void loadItems() {
        this.listLayout.removeAllViews();
        this.items.clear();
        final ArrayList heroes = ((CityDetailPacket)NetManager.getInstance().getPacket(513)).heroes;
        for (int size = heroes.size(), i = 0; i < size; ++i) {
            final PairInfo pairInfo = (PairInfo)heroes.get(i);
            // For example, a ground-type pair with value 0 is skipped, while the same pair with
            // value 3 gets a row.
            if ((UnitTypes.isGroundType(pairInfo.index) || UnitTypes.isNavalType(pairInfo.index)) && pairInfo.value > 0) {
                final ValueRow row = new ValueRow(this, this.getContext(), pairInfo);
                this.listLayout.addView(row.view);
                this.items.add(row);
            }
        }
    }

    @Override
    public final View createContentView() {
        final ScrollView inflate = (ScrollView)View.inflate(this.getContext(), LayoutIds2.resource_panel_content, null);
        this.listLayout = (LinearLayout)inflate.findViewById(ViewIds.resource_list_layout);
        // listLayout must be assigned before this call, since loadItems adds its rows to it.
        this.loadItems();
        return inflate;
    }

    @Override
    public final View createFooterView() {
        final RelativeLayout inflate = (RelativeLayout)View.inflate(this.getContext(), LayoutIds2.resource_panel_footer, null);
        ((Button)inflate.findViewById(ViewIds.resource_submit_button)).setOnClickListener((View.OnClickListener)new SubmitListener(this));
        return inflate;
    }

    @Override
    public final void onResult(final NetRequest netRequest) {
        // 993 confirms the request; on success packets 513 and 990 are reloaded
        if (netRequest.messageType == 993) {
            if (netRequest.resultCode == 1) {
                ((SlotPacket)NetManager.getInstance().getPacket(990)).setValues(this.areaId, this.slotId);
                // The overlay stays up here; it is hidden only when the 990 reply arrives or a
                // step fails.
                NetManager.getInstance().registerListener(this, GameActivity.activeInstance, new int[] { 513, 990 });
                return;
            }
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(this.getContext(), new TextDialog(this.getContext(), netRequest.errorMessage));
        }
        else if (netRequest.messageType == 990) {
            if (netRequest.resultCode == 1) {
                // Rebuilds the rows from packet 513, which was registered together with 990 after
                // the 993 success.
                this.loadItems();
                GameActivity.activeInstance.hideOverlay();
                PanelManager.show(this.getContext(), new TextDialog(this.getContext(), StringIds2.resource_panel_success));
                return;
            }
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(this.getContext(), new TextDialog(this.getContext(), netRequest.errorMessage));
        }
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onTransitionEnd() {
    }
}
