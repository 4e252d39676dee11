/*
 * A tab that shows player state from the cached 206 GameStatePacket and links to further dialogs.
 * createTabContent inflates the layout, fills and binds a TabViewHolder, and wires four buttons.
 * Confirm opens an IdInputDialog, cancel a RenameDialog, action a CapacityTab, and refresh
 * requests the 1216 task list. The 1216 reply arrives in onResult, which hides the overlay, then
 * opens an EventPanel on success or shows the error text on -1. refreshTab rebinds the same holder
 * from the packet.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class TabContentPanel extends TabPanel implements ResultListener
{
    private Button refreshButton;
    /**
     * Null until createTabContent runs, so getConfirmButton and refreshTab must only be called
     * after it.
     */
    TabViewHolder holder;
    final CampaignPanel parent;
    final Context context;
    
    @Override
    public final void onResult(final NetRequest netRequest) {
        if (netRequest.messageType == 1216) {
            GameActivity.activeInstance.hideOverlay();
            if (netRequest.resultCode == 1) {
                // EventPanel reads the cached 1216 packet itself when constructed, with the
                // campaign panel as its parent page.
                new EventPanel(this.getContext(), this.parent).restore();
            }
            else if (netRequest.resultCode == -1) {
                PanelManager.show(this.getContext(), new TextDialog(this.getContext(), netRequest.errorMessage));
            }
        }
    }
    
    @Override
    public final View createView() {
        // Returns no header view; this tab's view comes only from createTabContent.
        return null;
    }
    
    public TabContentPanel(final Context context, final CampaignPanel parent) {
        super(context, StringIds.fr);
        this.parent = parent;
        this.context = context;
    }
    
    public final Button getConfirmButton() {
        return this.holder.confirmButton;
    }
    
    @Override
    public final View createTabContent(final String s) {
        final View inflate = View.inflate(this.context, LayoutIds.cz, (ViewGroup)null);
        // holder is assigned before bind() because bind writes wallView through panel.holder
        // rather than through itself.
        this.holder = new TabViewHolder(this);
        this.holder.nameView = (TextView)inflate.findViewById(ViewIds.mk);
        this.holder.timeView = (TextView)inflate.findViewById(ViewIds.mh);
        this.holder.staminaView = (TextView)inflate.findViewById(ViewIds.mf);
        this.holder.incomeView = (TextView)inflate.findViewById(ViewIds.mg);
        this.holder.troopsView = (TextView)inflate.findViewById(ViewIds.mn);
        this.holder.descView = (TextView)inflate.findViewById(ViewIds.me);
        this.holder.terrainView = (TextView)inflate.findViewById(ViewIds.mt);
        this.holder.countryView = (TextView)inflate.findViewById(ViewIds.ml);
        this.holder.levelView = (TextView)inflate.findViewById(ViewIds.mm);
        this.holder.ownerView = (TextView)inflate.findViewById(ViewIds.md);
        this.holder.buildingView = (TextView)inflate.findViewById(ViewIds.mq);
        this.holder.wallView = (TextView)inflate.findViewById(ViewIds.lQ);
        this.holder.cityCountView = (TextView)inflate.findViewById(ViewIds.ms);
        this.holder.armyView = (TextView)inflate.findViewById(ViewIds.mo);
        this.holder.hpView = (TextView)inflate.findViewById(ViewIds.mr);
        this.holder.moraleView = (TextView)inflate.findViewById(ViewIds.mp);
        this.holder.foodView = (TextView)inflate.findViewById(ViewIds.mj);
        this.holder.speedView = (TextView)inflate.findViewById(ViewIds.mi);
        this.holder.confirmButton = (Button)inflate.findViewById(ViewIds.xm);
        this.holder.cancelButton = (Button)inflate.findViewById(ViewIds.lq);
        this.holder.actionButton = (Button)inflate.findViewById(ViewIds.Cw);
        this.holder.scoreView = (TextView)inflate.findViewById(ViewIds.mu);
        this.refreshButton = (Button)inflate.findViewById(ViewIds.mv);
        this.holder.bind();
        this.holder.confirmButton.setOnClickListener((View.OnClickListener)new OpenDetailClickListener(this));
        this.holder.cancelButton.setOnClickListener((View.OnClickListener)new OpenGClickListener(this));
        this.holder.actionButton.setOnClickListener((View.OnClickListener)new OpenByClickListener(this));
        this.refreshButton.setOnClickListener((View.OnClickListener)new RefreshClickListener(this));
        final ImageView imageView = (ImageView)inflate.findViewById(ViewIds.to);
        if (((GameStatePacket)NetManager.getInstance().getPacket(206)).contribution == 0) {
            imageView.setImageResource(DrawableIds.dQ);
        }
        else {
            imageView.setImageResource(DrawableIds.dR);
        }
        return inflate;
    }
    
    /**
     * Reached from the confirm button through OpenDetailClickListener; the dialog gets the
     * campaign parent, not this tab.
     */
    public final void openNewPage() {
        new IdInputDialog(this.context, this.parent).restore();
    }
    
    @Override
    public final void refreshTab() {
        this.holder.bind();
    }
}
