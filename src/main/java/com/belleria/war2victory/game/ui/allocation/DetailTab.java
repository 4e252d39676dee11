/*
 * Builds a tab page that shows details drawn from cached network packets and wires eight buttons
 * to click listeners, each of which holds a reference back to this tab. createTabContent inflates
 * the layout, fills a DetailViewHolder with its views, binds them once and then attaches the
 * listeners; refresh3 binds again from whatever the packets hold at that moment. The tab is also
 * the bitmap callback for the portrait load that bind starts, and the result listener for the
 * request SendOrderClick sends, of which onResult handles only message type 719. Because holder is
 * null until createTabContent runs, onBitmapLoaded and refresh3 need the content to be created
 * first.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.cityicon.CityIconListPage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

public final class DetailTab extends TabPanel implements ResultListener, BitmapCallback {
    /**
     * Used by DetailViewHolder to look up color resources and by several click listeners to build
     * their dialogs.
     */
    Context context;
    private DetailViewHolder holder;
    /**
     * Handed to SelectNameDialog by OpenPanelClick.
     */
    CampaignPanel model;

    public DetailTab(Context context, CampaignPanel acampaignpanel) {
        super(context, StringIds2.detailTabTitle);
        this.context = context;
        this.model = acampaignpanel;
    }

    @Override
    public final View createView() {
        // Returns no view, so the tab's content comes from createTabContent alone.
        return null;
    }

    @Override
    public final View createTabContent(String str) {
        View inflate = View.inflate(this.context, LayoutIds2.detailTab, null);
        this.holder = new DetailViewHolder(this);
        this.holder.portrait = (ImageView) inflate.findViewById(ViewIds.detailPortrait);
        this.holder.nameText = (TextView) inflate.findViewById(ViewIds.detailName);
        this.holder.positionText = (TextView) inflate.findViewById(ViewIds.detailPosition);
        this.holder.attackText = (TextView) inflate.findViewById(ViewIds.detailAttack);
        this.holder.defenseText = (TextView) inflate.findViewById(ViewIds.detailDefense);
        this.holder.hpText = (TextView) inflate.findViewById(ViewIds.detailHp);
        this.holder.hpLabelText = (TextView) inflate.findViewById(ViewIds.detailHpLabel);
        this.holder.terrainIcon = (ImageView) inflate.findViewById(ViewIds.detailTerrainIcon);
        this.holder.levelText = (TextView) inflate.findViewById(ViewIds.detailLevel);
        this.holder.typeIcon = (ImageView) inflate.findViewById(ViewIds.detailTypeIcon);
        this.holder.countText = (TextView) inflate.findViewById(ViewIds.detailCount);
        this.holder.rateText = (TextView) inflate.findViewById(ViewIds.detailRate);
        this.holder.detailButton = (Button) inflate.findViewById(ViewIds.detailPanelButton);
        this.holder.attackButton = (Button) inflate.findViewById(ViewIds.detailAttackButton);
        this.holder.sendButton = (Button) inflate.findViewById(ViewIds.detailSendButton);
        this.holder.moveButton = (Button) inflate.findViewById(ViewIds.detailMoveButton);
        this.holder.infoButton = (Button) inflate.findViewById(ViewIds.detailInfoButton);
        this.holder.dialogButton = (Button) inflate.findViewById(ViewIds.detailDialogButton);
        this.holder.closeButton = (Button) inflate.findViewById(ViewIds.detailCloseButton);
        this.holder.requestButton = (Button) inflate.findViewById(ViewIds.detailRequestButton);
        // bind writes into every text and image field, so it must run after all the lookups above.
        // A view id missing from the layout leaves a null field, and bind then throws on it.
        this.holder.bind();
        this.holder.detailButton.setOnClickListener(new OpenPanelClick(this));
        this.holder.attackButton.setOnClickListener(new AttackClickListener(this));
        this.holder.sendButton.setOnClickListener(new SendOrderClick(this));
        this.holder.moveButton.setOnClickListener(new MoveClickListener(this));
        this.holder.infoButton.setOnClickListener(new ShowInfoClick(this));
        this.holder.dialogButton.setOnClickListener(new OpenDialogClick(this));
        this.holder.closeButton.setOnClickListener(new CloseClickListener(this));
        this.holder.requestButton.setOnClickListener(new SendRequestClick(this));
        return inflate;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // Runs when the portrait image that bind requested is ready, because bind passes this tab
        // as the callback.
        this.holder.portrait.setImageBitmap(bitmap);
    }

    @Override
    public final void refresh3() {
        // Reads the packets from NetManager again, so the views pick up any changes since the last
        // bind.
        this.holder.bind();
    }

    @Override
    public final void onResult(NetRequest netRequest) {
        // 719 is the request sent by SendOrderClick
        if (netRequest.messageType == 719) {
            // The overlay shown by SendOrderClick is hidden before the branch, so it is removed on
            // success and on failure alike.
            GameActivity.activeInstance.hideOverlay();
            // A result code of 1 opens the city icon list page with this tab's listener. Any other
            // code shows the request's error message in a text dialog.
            if (netRequest.resultCode == 1) {
                new CityIconListPage(GameActivity.activeInstance, getListener()).show();
            } else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, netRequest.errorMessage));
            }
        }
    }
}
