/*
 * Tab that shows one camp slot from an ArmyDetailMessage and drives the server actions on it.
 * createTabContent and createView inflate the body and footer and wire four buttons to the Camp
 * listener classes. Each of those listeners shows the overlay and sends one request with this tab
 * as ResultListener. onResult dispatches on the message type: replies of type 998 and 999 open
 * follow-up pages, while a successful 992 or 995 records mode and requests 994 and 997. The 997
 * reply then redraws the view and hides the overlay. refreshView reads the info field at each
 * call, so a redraw shows whatever info holds at that moment.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.deploy.ValueCallback;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.BitmapCallback;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ArmyDetailMessage;
import com.belleria.war2victory.net.message.ArmyListMessage;
import com.belleria.war2victory.net.message.ArmyUnit;
import com.belleria.war2victory.net.message.BattleRecord;
import com.belleria.war2victory.util.BitmapLoader;

public final class CampTab extends TabPanel implements ResultListener, BitmapCallback, ValueCallback {
    /**
     * Slot index sent with the recall, send and save requests, and passed as slotY to
     * TroopListPage.
     */
    int slot;
    private ImageView portrait;
    private TextView nameText;
    private TextView levelText;
    private TextView strengthText;
    private TextView attackText;
    private TextView defenseText;
    private TextView speedText;
    private TextView rangeText;
    private TextView moraleText;
    private TextView costText;
    private Button recallButton;
    private Button deployButton;
    private LinearLayout unitContainer;
    /**
     * Camp data drawn by refreshView; its timestamp is also sent with recall requests and passed
     * to TroopListPanel.
     */
    ArmyDetailMessage info;
    /**
     * Id sent first in every request the camp listeners build; CampTabHost passes its posX here.
     */
    int targetId;
    // 1 after a recall (992), 2 after a send (995); only a send shows a notice once data is reloaded
    private int mode;

    /**
     * Only stores the arguments; the views are bound later by createTabContent, and refreshView
     * needs them bound.
     */
    public CampTab(Context context, ArmyDetailMessage detail, int targetId, int slot) {
        super(context);
        setTextRes(StringIds2.campTabTitle);
        this.info = detail;
        this.targetId = targetId;
        this.slot = slot;
    }

    /**
     * Renders the camp from info. A timestamp above 0 means the slot is occupied. Otherwise the
     * stats and recall are hidden.
     */
    private void refreshView() {
        if (this.info.timestamp > 0) {
            // With a null callback, only a bitmap returned right away is used; a null result shows
            // the default portrait instead.
            Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(this.info.level, 0, null);
            if (bitmap != null) {
                this.portrait.setImageBitmap(bitmap);
            } else {
                this.portrait.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultPortrait));
            }
            this.nameText.setText(this.info.owner);
            this.nameText.setTextColor(getContext().getResources().getColor(ColorIds.nameActive));
            this.strengthText.setText(this.info.defense + "");
            this.defenseText.setText(this.info.speed + "");
            this.rangeText.setText(this.info.morale + "");
            this.costText.setText(this.info.hp + this.info.attack + "");
            // levelText, attackText, speedText and moraleText get no text in this method, only
            // visibility, so they keep the layout's text; the else branch hides this same set.
            this.levelText.setVisibility(View.VISIBLE);
            this.attackText.setVisibility(View.VISIBLE);
            this.speedText.setVisibility(View.VISIBLE);
            this.moraleText.setVisibility(View.VISIBLE);
            this.strengthText.setVisibility(View.VISIBLE);
            this.defenseText.setVisibility(View.VISIBLE);
            this.rangeText.setVisibility(View.VISIBLE);
            this.costText.setVisibility(View.VISIBLE);
            this.recallButton.setVisibility(View.VISIBLE);
        } else {
            // An empty slot shows the placeholder name in the inactive colour and the default
            // portrait, with the stats and the recall button hidden.
            this.nameText.setText(StringIds2.emptyCampName);
            this.nameText.setTextColor(getContext().getResources().getColor(ColorIds.nameInactive));
            this.portrait.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.defaultPortrait));
            this.levelText.setVisibility(View.GONE);
            this.attackText.setVisibility(View.GONE);
            this.speedText.setVisibility(View.GONE);
            this.moraleText.setVisibility(View.GONE);
            this.strengthText.setVisibility(View.GONE);
            this.defenseText.setVisibility(View.GONE);
            this.rangeText.setVisibility(View.GONE);
            this.costText.setVisibility(View.GONE);
            this.recallButton.setVisibility(View.GONE);
        }
        // unitContainer is null until createTabContent has run. Each redraw clears it first so
        // cards are not duplicated, then adds one UnitCardView per entry in info.units; for
        // example, three units give three cards.
        if (this.unitContainer != null) {
            this.unitContainer.removeAllViews();
            int unitCount = this.info.units.size();
            if (unitCount > 0) {
                for (int i = 0; i < unitCount; i++) {
                    ArmyUnit unit = (ArmyUnit) this.info.units.get(i);
                    getContext();
                    UnitCardView card = new UnitCardView(this, unit);
                    this.unitContainer.addView(card.view);
                }
            }
        }
    }

    @Override
    public final View createView() {
        // The footer holds the send and save buttons, each wired to a listener that sends one
        // request with this tab as listener.
        RelativeLayout root = (RelativeLayout) View.inflate(getContext(), LayoutIds2.campFooter, null);
        Button sendButton = (Button) root.findViewById(ViewIds.campSendButton);
        sendButton.setOnClickListener(new CampSendListener(this));
        Button saveButton = (Button) root.findViewById(ViewIds.campSaveButton);
        saveButton.setOnClickListener(new CampSaveListener(this));
        return root;
    }

    @Override
    public final void onResult(NetRequest request) {
        if (request.messageType == 995) {
            if (request.resultCode == 1) {
                // Mode 2 makes the later successful 997 reply show the send notice.
                this.mode = 2;
                NetManager.getInstance().requestMessages(this, GameActivity.activeInstance, new int[]{994, 997});
                return;
            }
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(getContext(), new TextDialog(getContext(), request.errorMessage));
        } else if (request.messageType == 998) {
            GameActivity.activeInstance.hideOverlay();
            if (request.resultCode == 1) {
                // The reply is read back from NetManager by type 998 and handed to TroopListPage
                // with slotX fixed at 1 and slotY set to this slot, the same values the save
                // request sent.
                ArmyListMessage msg = (ArmyListMessage) NetManager.getInstance().getMessage(998);
                TroopListPage troopListPage = new TroopListPage(getContext(), getListener(), msg, this.targetId, 1, this.slot);
                troopListPage.restore();
                return;
            }
            PanelManager.show(getContext(), new TextDialog(getContext(), request.errorMessage));
        } else if (request.messageType == 999) {
            GameActivity.activeInstance.hideOverlay();
            if (request.resultCode == 1) {
                // getListener() is cast to CampTabHost, so any other non-null listener throws
                // ClassCastException here.
                TroopListPanel listPanel = new TroopListPanel(getContext(), (CampTabHost) getListener(), this, this.info.timestamp);
                listPanel.restore();
                return;
            }
            PanelManager.show(getContext(), new TextDialog(getContext(), request.errorMessage));
        } else if (request.messageType == 992) {
            if (request.resultCode == 1) {
                // Mode 1 marks a recall; the 997 branch then redraws but shows no notice.
                this.mode = 1;
                NetManager.getInstance().requestMessages(this, GameActivity.activeInstance, new int[]{994, 997});
                return;
            }
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(getContext(), new TextDialog(getContext(), request.errorMessage));
        } else if (request.messageType == 997) {
            // The view is redrawn before the overlay is hidden; a failed 997 reply only hides the
            // overlay and leaves the view as it was.
            if (request.resultCode == 1) {
                refreshView();
                GameActivity.activeInstance.hideOverlay();
                // Only mode 2, set after a send, shows the success notice; with mode 1 or 0 the
                // view is just redrawn. mode is not reset here, so it keeps its value until the
                // next recall or send succeeds.
                if (this.mode != 1 && this.mode == 2) {
                    PanelManager.show(getContext(), new TextDialog(getContext(), StringIds2.campSendSuccess));
                }
            } else {
                GameActivity.activeInstance.hideOverlay();
            }
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        if (this.portrait != null) {
            this.portrait.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onValueChosen(Object value) {
        // The chosen value must be a BattleRecord; any other type throws ClassCastException.
        BattleRecord portraitMsg = (BattleRecord) value;
        // The lookup is keyed by the record's defeats value with this tab as callback, so an image
        // not returned right away may arrive later through onBitmapLoaded.
        Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(portraitMsg.defeats, 0, this);
        if (bitmap != null) {
            this.portrait.setImageBitmap(bitmap);
        }
        // refreshView runs next and sets the portrait again from info in both of its branches,
        // replacing the image set just above.
        this.deployButton.setVisibility(View.VISIBLE);
        refreshView();
    }

    @Override
    public final View createTabContent(String targetId) {
        // Binds every view field that refreshView uses before calling it at the end, so the first
        // draw finds no null views.
        ScrollView scrollView = (ScrollView) View.inflate(getContext(), LayoutIds2.campContent, null);
        TextView hintText = (TextView) scrollView.findViewById(ViewIds.campTitleText);
        hintText.setText(this.info.title);
        this.portrait = (ImageView) scrollView.findViewById(ViewIds.campPortrait);
        this.nameText = (TextView) scrollView.findViewById(ViewIds.campNameText);
        this.levelText = (TextView) scrollView.findViewById(ViewIds.campLevelText);
        this.strengthText = (TextView) scrollView.findViewById(ViewIds.campStrengthText);
        this.attackText = (TextView) scrollView.findViewById(ViewIds.campAttackText);
        this.defenseText = (TextView) scrollView.findViewById(ViewIds.campDefenseText);
        this.speedText = (TextView) scrollView.findViewById(ViewIds.campSpeedText);
        this.rangeText = (TextView) scrollView.findViewById(ViewIds.campRangeText);
        this.moraleText = (TextView) scrollView.findViewById(ViewIds.campMoraleText);
        this.costText = (TextView) scrollView.findViewById(ViewIds.campCostText);
        this.nameText.setVisibility(View.VISIBLE);
        this.deployButton = (Button) scrollView.findViewById(ViewIds.campDeployButton);
        // The deploy button sends the 999 request and the recall button the 992 request, both
        // answered in onResult.
        this.deployButton.setOnClickListener(new CampRefreshListener(this));
        this.recallButton = (Button) scrollView.findViewById(ViewIds.campRecallButton);
        this.recallButton.setOnClickListener(new CampRecallListener(this));
        this.unitContainer = (LinearLayout) scrollView.findViewById(ViewIds.campUnitContainer);
        refreshView();
        return scrollView;
    }

    @Override
    public final void refresh3() {
        refreshView();
    }
}
