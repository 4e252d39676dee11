/*
 * Detail page for one entry of a RecordListPacket, where the player picks a count with a slider
 * and submits it. createContentView finds the views, adds the RangeSlider and binds the entry;
 * createFooterView adds the confirm button, whose enabled state updateConfirmButton derives from
 * selectedCount and the selected entry. The slider feeds selectedCount through SliderListener, and
 * the confirm click sends a 963 request through ConfirmRequestListener. onResult chains a 963
 * success into a 962 request and, on 962 success, rebinds the entry, goes back and shows a text
 * dialog.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ItemEntry2;
import com.belleria.war2victory.net.message.PositionTextPacket;
import com.belleria.war2victory.net.message.RecordListPacket;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.widget.ProcessBar;
import com.belleria.war2victory.game.ui.widget.RangeSlider;

public final class TroopDetailView extends BottomBarPage implements
		ResultListener {
	/**
	 * Package-private so SliderListener and ConfirmRequestListener can read and write it; it holds
	 * 0 until the slider moves.
	 */
	int selectedCount;
	TextView selectCountText;
	/**
	 * Shared with the TroopListView that opened this page; this page reads entries by troopIndex
	 * each time it needs one.
	 */
	RecordListPacket troopList;
	int troopIndex;
	private ProcessBar progressBar;
	private TextView progressText;
	/**
	 * Entry that updateConfirmButton checks to decide whether the confirm button may be enabled.
	 */
	private ItemEntry2 selectedTroop;
	private TableLayout statTable;
	private ImageView iconView;
	private TextView troopNameText;
	private TextView costText;
	private RangeSlider slider;
	private TextView levelLabel;
	private TextView valueLabel;
	private TextView rangeLabel;
	private TextView descLabel;
	private TextView statLabel1;
	private TextView statLabel2;
	private RelativeLayout infoLayout;
	private Button troopConfirmButton;

	public TroopDetailView(Context context, BasePage parent,
			RecordListPacket list, int index) {
		super(context, parent);
		// The list, index and entry are stored before build() is called, so anything build()
		// triggers can read them.
		this.troopList = list;
		this.troopIndex = index;
		this.selectedTroop = (ItemEntry2) list.entries.get(index);
		this.setTitleRes(StringIds2.troopDetailTitle);
		this.build();
	}

	/**
	 * Null does nothing. owner 0 shows the type icon; any other value shows the hidden icon.
	 */
	private void bindTroop(ItemEntry2 troop) {
		if (troop != null) {
			if (troop.owner == 0) {
				this.iconView.setImageResource(TroopListView
						.getIconRes(troop.id));
			} else {
				this.iconView.setImageResource(DrawableIds.troopHiddenIcon);
			}

			// Level 0 shows the count slider, progress, name, cost and stats, and hides the
			// labels. INVISIBLE (4) keeps their layout space.
			if (troop.level == 0) {
				this.levelLabel.setVisibility(View.INVISIBLE);
				this.valueLabel.setVisibility(View.INVISIBLE);
				this.rangeLabel.setVisibility(View.INVISIBLE);
				this.descLabel.setVisibility(View.INVISIBLE);
				this.slider.setVisibility(View.VISIBLE);
				this.selectCountText.setVisibility(View.VISIBLE);
				this.progressBar.setVisibility(View.VISIBLE);
				this.troopNameText.setVisibility(View.VISIBLE);
				this.costText.setVisibility(View.VISIBLE);
				this.slider.setVisibility(View.VISIBLE);
				this.statLabel1.setVisibility(View.VISIBLE);
				this.statLabel2.setVisibility(View.VISIBLE);
				this.infoLayout.setVisibility(View.VISIBLE);
				this.statTable.setVisibility(View.VISIBLE);
				// Each bind resets the slider to 0 within 0..troopList.hostId, the same range it
				// was created with, and shows 0 as the count.
				this.slider.setRange(0, this.troopList.hostId);
				this.slider.setValue(0);
				this.selectCountText.setText("0");
				// Progress is score out of gold; with score 3 and gold 10 the bar sits at 3 of 10
				// and the text is progressFormat filled with 3 and 10.
				int max = troop.gold;
				int progress = troop.score;
				this.progressBar.setMax(max);
				this.progressBar.setProgress(progress);
				String progressString = this.getContext().getString(StringIds2.progressFormat,
						new Object[] { Integer.valueOf(progress),
								Integer.valueOf(max) });
				this.progressText.setText(progressString);
				this.troopNameText.setText(troop.title);
				// The cost text is the costLabel string followed directly by costFormat filled
				// with points, with no separator added here.
				int cost = troop.points;
				StringBuilder costBuilder = new StringBuilder(this.getContext()
						.getString(StringIds2.costLabel));
				String costString = costBuilder.append(
						this.getContext().getString(StringIds2.costFormat,
								new Object[] { Integer.valueOf(cost) }))
						.toString();
				this.costText.setText(costString);
			} else if (troop.level == 1) {
				this.levelLabel.setVisibility(View.VISIBLE);
				this.valueLabel.setVisibility(View.VISIBLE);
				this.rangeLabel.setVisibility(View.VISIBLE);
				this.descLabel.setVisibility(View.VISIBLE);
				this.slider.setVisibility(View.INVISIBLE);
				this.selectCountText.setVisibility(View.INVISIBLE);
				this.progressBar.setVisibility(View.INVISIBLE);
				this.troopNameText.setVisibility(View.INVISIBLE);
				this.costText.setVisibility(View.INVISIBLE);
				this.slider.setVisibility(View.INVISIBLE);
				this.statLabel1.setVisibility(View.INVISIBLE);
				this.statLabel2.setVisibility(View.INVISIBLE);
				this.infoLayout.setVisibility(View.INVISIBLE);
				this.statTable.setVisibility(View.INVISIBLE);
				this.valueLabel.setText(troop.tag);
				this.descLabel.setText(troop.title);
			}
		}

	}

	/**
	 * Does nothing before the footer exists. A disabled button is enabled only when count > 0, a
	 * troop is selected, owner != 1 and level != 1.
	 */
	final void updateConfirmButton() {
		if (this.troopConfirmButton != null) {
			if (this.selectedCount > 0) {
				// An already enabled button stays enabled while the count is positive, and with no
				// selected entry a disabled one stays disabled; both paths return before the final
				// disable.
				if (!this.troopConfirmButton.isEnabled() && this.selectedTroop != null) {
					if (this.selectedTroop.owner != 1
							&& this.selectedTroop.level != 1) {
						this.troopConfirmButton.setEnabled(true);
						return;
					}
				} else {
					return;
				}
			}

			// Reached when the count is 0 or less, or when the entry's owner or level is 1.
			this.troopConfirmButton.setEnabled(false);
		}

	}

	@Override
	public final void onResult(NetRequest packet) {
		// 963 is the reply to the count request sent by ConfirmRequestListener; 962 is the
		// follow-up request sent after it succeeds.
		if (packet.messageType == 963) {
			// resultCode 1 counts as success; the overlay stays up across the 962 request and is
			// hidden when its reply arrives.
			if (packet.resultCode == 1) {
				NetManager.getInstance().sendByIds(this,
						GameActivity.activeInstance, new int[] { 962 });
			} else {
				// On failure the server's errorMessage is shown and the overlay hidden, ending the
				// flow.
				PanelManager.show(this.getContext(), new TextDialog(
						this.getContext(), packet.errorMessage));
				GameActivity.activeInstance.hideOverlay();
			}
		} else if (packet.messageType == 962) {
			GameActivity.activeInstance.hideOverlay();
			if (packet.resultCode == 1) {
				// The entry is re-read from troopList at troopIndex rather than reusing
				// selectedTroop, so the rebind and button check use whatever that position holds
				// now.
				ItemEntry2 troop = (ItemEntry2) this.troopList.entries
						.get(this.troopIndex);
				this.selectedTroop = null;
				this.selectedTroop = troop;
				this.bindTroop(troop);
				this.updateConfirmButton();
				// The view is rebound before leaving the page; the dialog text then comes from the
				// text field of a packet obtained through createRequest(963).
				this.navigateBack();
				PositionTextPacket resultPacket = (PositionTextPacket) NetManager
						.getInstance().createRequest(963);
				PanelManager.show(this.getContext(), new TextDialog(
						this.getContext(), resultPacket.text));
			} else {
				// A 962 failure shows errorMessage; the overlay was already hidden above for both
				// outcomes.
				PanelManager.show(this.getContext(), new TextDialog(
						this.getContext(), packet.errorMessage));
			}
		}
	}

	@Override
	public final View createFooterView() {
		RelativeLayout footerView = (RelativeLayout) View.inflate(
				this.getContext(), LayoutIds2.troopDetailFooter, null);
		this.troopConfirmButton = (Button) footerView
				.findViewById(ViewIds.troopConfirmButton);
		// Starts disabled; the updateConfirmButton call after it enables it at once only if
		// selectedCount is already positive and the entry allows it.
		this.troopConfirmButton.setEnabled(false);
		this.troopConfirmButton
				.setOnClickListener(new ConfirmRequestListener(this));
		this.updateConfirmButton();
		return footerView;
	}

	/**
	 * No-op; this page changes its views only through bindTroop and the listeners.
	 */
	@Override
	public final void refresh() {
	}

	@Override
	public final View createContentView() {
		ScrollView contentView = (ScrollView) View.inflate(this.getContext(),
				LayoutIds2.troopDetailContent, null);
		this.infoLayout = (RelativeLayout) contentView
				.findViewById(ViewIds.troopInfoLayout);
		this.statTable = (TableLayout) contentView
				.findViewById(ViewIds.troopStatTable);
		this.iconView = (ImageView) contentView
				.findViewById(ViewIds.troopIcon);
		this.troopNameText = (TextView) contentView
				.findViewById(ViewIds.troopNameText);
		this.progressBar = (ProcessBar) contentView
				.findViewById(ViewIds.troopProgressBar);
		this.progressText = (TextView) contentView
				.findViewById(ViewIds.troopProgressText);
		this.selectCountText = (TextView) contentView
				.findViewById(ViewIds.troopSelectCount);
		LinearLayout sliderContainer = (LinearLayout) contentView
				.findViewById(ViewIds.troopSliderContainer);
		// The slider is created in code with range 0..troopList.hostId and SliderListener as its
		// callback, then placed in the layout's container.
		this.slider = new RangeSlider(this.getContext(), new SliderListener(
				this), 0, this.troopList.hostId);
		sliderContainer.addView(this.slider);
		this.costText = (TextView) contentView
				.findViewById(ViewIds.troopCostText);
		this.levelLabel = (TextView) contentView
				.findViewById(ViewIds.troopLevelLabel);
		this.valueLabel = (TextView) contentView
				.findViewById(ViewIds.troopValueLabel);
		this.rangeLabel = (TextView) contentView
				.findViewById(ViewIds.troopRangeLabel);
		this.descLabel = (TextView) contentView
				.findViewById(ViewIds.troopDescLabel);
		this.statLabel1 = (TextView) contentView
				.findViewById(ViewIds.troopStatLabel1);
		this.statLabel2 = (TextView) contentView
				.findViewById(ViewIds.troopStatLabel2);
		// Binding must come after all view lookups above, since bindTroop dereferences these
		// fields without null checks.
		this.bindTroop((ItemEntry2) this.troopList.entries
				.get(this.troopIndex));
		return contentView;
	}

	@Override
	public final void onTransitionEnd() {
	}
}
