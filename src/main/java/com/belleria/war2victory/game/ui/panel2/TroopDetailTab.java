/*
 * Shows one troop's details and slot rows and runs the actions on that troop. createView adds the
 * recruit and demobilize buttons. createTabContent binds the detail views, wires retreat and send,
 * and draws once. Each action shows the overlay and sends a request with this tab as
 * ResultListener. onResult hides the overlay on a failure or a final reply. Requests 995 and 992
 * take two steps: success records pendingAction and listens for 994 and 997, and a successful 997
 * redraws. Bitmap and value callbacks also redraw parts of the tab.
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
import com.belleria.war2victory.net.message.ArmyListMessage;
import com.belleria.war2victory.net.message.PlayerInfoPacket;
import com.belleria.war2victory.net.message.SlotEntry;
import com.belleria.war2victory.util.BitmapLoader;

public final class TroopDetailTab extends TabPanel implements ResultListener,
		BitmapCallback, ValueCallback {
	private Button dismissButton;
	private TextView nameText;
	private TextView levelText;
	private ImageView portraitView;
	private TextView attackText;
	private TextView defenseText;
	private TextView speedText;
	private TextView rangeText;
	private TextView hpText;
	private TextView moraleText;
	private TextView countText;
	/**
	 * slotIndex, troop and armyId are package-visible because the click listeners read them to
	 * build their requests.
	 */
	int slotIndex;
	private Button sendButton;
	private LinearLayout itemContainer;
	PlayerInfoPacket troop;
	int armyId;
	/**
	 * Set to 2 after a successful 995 and to 1 after a successful 992; only 2 adds the notice
	 * dialog when 997 succeeds. Starts at 0.
	 */
	private int pendingAction;

	public TroopDetailTab(Context context, PlayerInfoPacket troop, int armyId,
			int slotIndex) {
		super(context);
		this.setTextRes(StringIds2.oS);
		this.troop = troop;
		this.armyId = armyId;
		this.slotIndex = slotIndex;
	}

	/**
	 * Must run only after createTabContent has set the view fields; only itemContainer is checked
	 * for null.
	 */
	private void refreshViews() {
		// A time above zero gives the filled layout. Zero or less shows placeholder text in
		// another colour and the default image, and hides the stats and the send button.
		if (this.troop.time > 0) {
			// The cache may return null now and deliver the image later to onBitmapLoaded; the
			// default image fills the gap.
			Bitmap bm = BitmapCache.getInstance().loadImageByKey(
					this.troop.level, 0, this);
			if (bm != null) {
				this.portraitView.setImageBitmap(bm);
			} else {
				this.portraitView.setImageBitmap(BitmapLoader
						.loadBitmapById(DrawableIds.dB));
			}
			this.nameText.setText(this.troop.guild);
			this.nameText.setTextColor(this.getContext().getResources()
					.getColor(ColorIds.l));

			this.attackText.setText(this.troop.score + "");
			this.speedText.setText(this.troop.morale + "");
			this.hpText.setText(this.troop.captures + "");
			this.countText.setText((this.troop.power + this.troop.rank) + "");
			this.portraitView.setVisibility(View.VISIBLE);
			// levelText, defenseText, rangeText and moraleText are made visible here but get no
			// text in this method.
			this.levelText.setVisibility(View.VISIBLE);
			this.defenseText.setVisibility(View.VISIBLE);
			this.rangeText.setVisibility(View.VISIBLE);
			this.moraleText.setVisibility(View.VISIBLE);
			this.attackText.setVisibility(View.VISIBLE);
			this.speedText.setVisibility(View.VISIBLE);
			this.hpText.setVisibility(View.VISIBLE);
			this.countText.setVisibility(View.VISIBLE);
			this.sendButton.setVisibility(View.VISIBLE);
		} else {
			this.nameText.setText(StringIds2.oX);
			this.nameText.setTextColor(this.getContext().getResources()
					.getColor(ColorIds.k));
			this.portraitView.setImageBitmap(BitmapLoader
					.loadBitmapById(DrawableIds.dB));
			this.levelText.setVisibility(View.GONE);
			this.defenseText.setVisibility(View.GONE);
			this.rangeText.setVisibility(View.GONE);
			this.moraleText.setVisibility(View.GONE);
			this.attackText.setVisibility(View.GONE);
			this.speedText.setVisibility(View.GONE);
			this.hpText.setVisibility(View.GONE);
			this.countText.setVisibility(View.GONE);
			// The dismiss button is never hidden, so retreat stays available even without a time
			// value.
			this.sendButton.setVisibility(View.GONE);
		}
		if (this.itemContainer != null) {
			// The slot rows are rebuilt from scratch on every refresh; with no slots the container
			// is left empty.
			this.itemContainer.removeAllViews();
			int slotCount = this.troop.slots.size();
			if (slotCount <= 0) {
				return;
			}
			for (int i = 0; i < slotCount; i++) {
				SlotEntry entry = (SlotEntry) this.troop.slots.get(i);
				// Each slot gets a fresh TroopItemView, whose root view is added in list order.
				TroopItemView itemView = new TroopItemView(this,
						entry);
				this.itemContainer.addView(itemView.itemView);
			}
		}
	}

	@Override
	public final View createView() {
		// Toolbar for the tab: its two buttons start recruit (995) and demobilize (998).
		RelativeLayout layout = (RelativeLayout) View.inflate(this.getContext(), LayoutIds2.dk,
				null);
		((Button) layout.findViewById(ViewIds.zj))
				.setOnClickListener(new RecruitClickListener(this));
		((Button) layout.findViewById(ViewIds.zl))
				.setOnClickListener(new DemobilizeClickListener(this));
		return layout;
	}

	@Override
	public final void onBitmapLoaded(Bitmap bm) {
		// The image may arrive before createTabContent has set portraitView, so it is dropped
		// then.
		if (this.portraitView != null) {
			this.portraitView.setImageBitmap(bm);
		}
	}

	@Override
	public final void onResult(NetRequest msg) {
		// Dispatch on message type. Each branch either hides the overlay, or on a step-one success
		// keeps it up and waits for a 997 reply.
		if (msg.messageType == 995) {
			if (msg.resultCode == 1) {
				this.pendingAction = 2;
				NetManager.getInstance().listen(this,
						GameActivity.activeInstance,
						new int[] { 994, 997 });
			} else {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(this.getContext(), new TextDialog(this
						.getContext(), msg.errorMessage));
			}
		} else if (msg.messageType == 998) {
			GameActivity.activeInstance.hideOverlay();
			if (msg.resultCode == 1) {
				// Fetches the 998 message again and passes it to TroopListPage with the same army
				// id, 0 and slot index the request carried.
				ArmyListMessage fightMsg = (ArmyListMessage) NetManager
						.getInstance().createRequest(998);
				new TroopListPage(this
						.getContext(), this
						.getListener(), fightMsg, this.armyId, 0, this.slotIndex)
						.restore();
			} else {
				PanelManager.show(this.getContext(), new TextDialog(this
						.getContext(), msg.errorMessage));
			}
		} else if (msg.messageType == 999) {
			GameActivity.activeInstance.hideOverlay();
			if (msg.resultCode == 1) {
				// The listener must be a CampTabHost, or this cast throws.
				new TroopListPanel(this
						.getContext(), (CampTabHost) this
						.getListener(), this, this.troop.time).show();
			} else {
				PanelManager.show(this.getContext(), new TextDialog(this
						.getContext(), msg.errorMessage));
			}
		} else if (msg.messageType == 992) {
			if (msg.resultCode == 1) {
				this.pendingAction = 1;
				NetManager.getInstance().listen(this,
						GameActivity.activeInstance,
						new int[] { 994, 997 });
			} else {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(this.getContext(), new TextDialog(this
						.getContext(), msg.errorMessage));
			}
		} else if (msg.messageType == 997) {
			// A successful 997 redraws from troop before hiding the overlay. A failed one only
			// hides the overlay.
			if (msg.resultCode == 1) {
				this.refreshViews();
				GameActivity.activeInstance.hideOverlay();
				if (this.pendingAction == 2) {
					PanelManager.show(this.getContext(), new TextDialog(this
							.getContext(), StringIds2.oY));
				}
			} else {
				GameActivity.activeInstance.hideOverlay();
			}
		}
	}

	@Override
	public final void onValueChosen(Object obj) {
		// Redraws whatever value was chosen; the argument is ignored.
		this.refreshViews();
	}

	@Override
	public final View createTabContent(String title) {
		ScrollView layout = (ScrollView) View.inflate(this.getContext(),
				LayoutIds2.dl, null);
		((TextView) layout.findViewById(ViewIds.zp)).setText(this.troop.name);
		this.portraitView = (ImageView) layout.findViewById(ViewIds.zq);
		this.nameText = (TextView) layout.findViewById(ViewIds.zD);
		this.levelText = (TextView) layout.findViewById(ViewIds.zC);
		this.attackText = (TextView) layout.findViewById(ViewIds.zB);
		this.defenseText = (TextView) layout.findViewById(ViewIds.zw);
		this.speedText = (TextView) layout.findViewById(ViewIds.zv);
		this.rangeText = (TextView) layout.findViewById(ViewIds.zA);
		this.hpText = (TextView) layout.findViewById(ViewIds.zz);
		this.moraleText = (TextView) layout.findViewById(ViewIds.zy);
		this.countText = (TextView) layout.findViewById(ViewIds.zx);
		this.nameText.setVisibility(View.VISIBLE);
		this.dismissButton = (Button) layout.findViewById(ViewIds.zo);
		this.dismissButton.setOnClickListener(new RetreatClickListener(this));
		this.sendButton = (Button) layout.findViewById(ViewIds.zn);
		this.sendButton.setOnClickListener(new SendClickListener(this));
		this.itemContainer = (LinearLayout) layout.findViewById(ViewIds.zm);
		// Drawn only after every view field above is bound, which refreshViews requires.
		this.refreshViews();
		return layout;
	}

	@Override
	public final void refresh3() {
		this.refreshViews();
	}
}
