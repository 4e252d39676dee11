/*
 * Single shared page for choosing how much of a plan to reinforce. bindPlan takes a Snapshot,
 * works out the largest amount the resources in packet 961 allow, sets up the slider and fills in
 * the plan's name, cost, time, twelve stats and cost list. SliderListener updates the amount and
 * time as the slider moves, and SubmitClickListener sends the version and amount in packet 976
 * with this panel as listener. onResult follows the 976 reply with a 961 and 975 request, and on
 * the 975 reply refreshes the tab view and navigates back.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ResourceStatusMessage;
import com.belleria.war2victory.net.message.Snapshot;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

public final class ReinforcePanel extends BottomBarPage implements
		ResultListener {

	/**
	 * Created once by getInstance and reused for every later plan.
	 */
	private static ReinforcePanel instance;
	/**
	 * The plan last bound; SliderListener and SubmitClickListener read it.
	 */
	public Snapshot plan;
	private TextView nameView;
	private TextView costView;
	TextView totalView;
	TextView percentView;
	private ImageView iconImage;
	private ViewGroup contentView;
	private TextView[] statViews;
	private Button submitButton;
	private RangeSlider slider;
	private ListView listView;
	private ReinforceTabView parentTab;
	/**
	 * The chosen amount, always 0 or a multiple of 100, set by bindPlan and SliderListener and
	 * read on submit.
	 */
	long percent;
	private final Context context;

	private ReinforcePanel(Context context, ReinforceTabView parentTab) {
		super(context, parentTab);
		percent = 0;
		this.context = context;
		this.parentTab = parentTab;
		setTitleRes(StringIds2.fM);
		build();
	}

	/**
	 * Only the first call builds the panel; its parentTab is kept, and the argument of later calls
	 * is ignored.
	 */
	public static ReinforcePanel getInstance(ReinforceTabView parentTab) {
		if (instance == null) {
			instance = new ReinforcePanel(GameActivity.activeInstance, parentTab);
		}
		return instance;
	}

	/**
	 * Uses slider, submitButton and the text views assigned in createContentView and
	 * createFooterView, so those must have run first.
	 */
	public final void bindPlan(Snapshot snapshot) {
		plan = snapshot;
		ResourceStatusMessage rsm = (ResourceStatusMessage) NetManager
				.getInstance().getPacket(961);
		// largest amount the current resources can pay for
		long contribution;
		// Each nonzero requirement caps the amount at resource / requirement, and the smallest cap
		// wins. If plan.food is 0 the start value is unbounded, so only the other caps apply.
		if (plan.food != 0) {
			contribution = rsm.output / plan.food;
		} else {
			contribution = Long.MAX_VALUE;
		}
		if (plan.iron != 0) {
			long new_contribution = rsm.income / plan.iron;
			if (contribution >= new_contribution) {
				contribution = new_contribution;
			}
		}
		if (plan.stone != 0) {
			long new_contribution = rsm.bonus / plan.stone;
			if (contribution >= new_contribution) {
				contribution = new_contribution;
			}
		}
		if (plan.wood != 0) {
			long new_contribution = rsm.reserve / plan.wood;
			if (contribution >= new_contribution) {
				contribution = new_contribution;
			}
		}
		if (plan.population != 0) {
			long new_contribution = rsm.amount / plan.population;
			if (contribution >= new_contribution) {
				contribution = new_contribution;
			}
		}
		// Example: output 5000 with food 20 caps the amount at 250, income 3000 with iron 10 at
		// 300, so 250 remains and becomes the int amount.
		int mostContribution = (int) contribution;
		// Below 100 the slider is pinned at 0 and submit is disabled. Otherwise the range runs
		// from 100 to the cap rounded down to hundreds (250 gives 100 to 200) and starts at 100.
		if (mostContribution < 100) {
			slider.setRange(0, 0);
			submitButton.setEnabled(false);
			slider.setValue(0);
			percent = 0;
		} else {
			slider.setRange(100, mostContribution
					/ 100 * 100);
			slider.setValue(100);
			percent = 100;
			submitButton.setEnabled(true);
		}
		percentView.setText(GameUtils.formatNumberWithCommas(percent));
		long contributionNow = ((GameStatePacket) NetManager.getInstance()
				.getPacket(206)).contribution;
		// Same icon rule as the queue rows: packet 206's contribution picks the table, and
		// version, counted from 1, picks the entry.
		if (contributionNow == 0) {
			iconImage.setImageResource(CodeTables.codeTableE[plan.version - 1]);
		} else {
			iconImage.setImageResource(CodeTables.codeTableF[plan.version - 1]);
		}
		nameView.setText(plan.name);
		costView.setText(GameUtils.formatNumberWithCommas(plan.gold));
		// Time for an amount of 100, the same timestamp-times-amount product that SliderListener
		// shows.
		totalView.setText(GameUtils.formatElapsedTime(plan.timestamp
				* 100L));
		// Order must match the twelve view ids in createContentView, since the values are written
		// by index.
		int[] stats = { plan.ownerId, plan.level, plan.capacity, plan.morale,
				plan.durability, plan.speed, plan.attack, plan.defense,
				plan.research, plan.flags, plan.extra, plan.tick };
		for (int i = 0; i < stats.length; i++) {
			statViews[i]
					.setText(GameUtils.formatNumberWithCommas(stats[i]));
		}
		listView.setAdapter(new CostAdapter(getContext(), plan));
		((ScrollView) contentView).scrollTo(0, 0);
	}

	@Override
	public final void onResult(NetRequest request) {
		int messageType = request.messageType;
		switch (request.resultCode) {
		case -1:
			GameActivity.activeInstance.hideOverlay();
			PanelManager.show(GameActivity.activeInstance, new TextDialog(
					getContext(), request.errorMessage));
			return;
		default:
			switch (messageType) {
			// The 975 reply ends the chain: the overlay shown by SubmitClickListener is hidden,
			// both list tabs reload and the panel goes back.
			case 975:
				GameActivity.activeInstance.hideOverlay();
				parentTab.refresh6();
				navigateBack();
				break;
			// The 976 reply copies the state from packet 951 into the resource status packet, then
			// registers this panel for 961 and 975, keeping the overlay up until 975 arrives.
			case 976:
				ResourceStatusMessage resourceStatus = (ResourceStatusMessage) NetManager
						.getInstance().getPacket(961);
				StateMessage state = (StateMessage) NetManager.getInstance().getPacket(951);
				resourceStatus.setPage(state.getState());
				NetManager
						.getInstance()
						.getPacket(975);
				NetManager
						.getInstance()
						.register(
								this,
								GameActivity.activeInstance,
								new int[] { 961,
										975 });
				break;
			}
		}
	}

	@Override
	public final View createFooterView() {
		// The kg button is hidden (View.GONE), so only submit is used.
		RelativeLayout footView = (RelativeLayout) View.inflate(context,
				LayoutIds2.ef, null);
		((Button) footView.findViewById(ViewIds.kg))
				.setVisibility(View.GONE);
		submitButton = (Button) footView.findViewById(ViewIds.Ax);
		submitButton.setOnClickListener(new SubmitClickListener(this));
		return footView;
	}

	/**
	 * Nothing to refresh here; the panel's contents change through bindPlan.
	 */
	@Override
	public final void refresh() {
	}

	@Override
	public final View createContentView() {
		contentView = (ViewGroup) View.inflate(context, LayoutIds2.ds, null);
		iconImage = (ImageView) contentView.findViewById(ViewIds.bf);
		nameView = (TextView) contentView.findViewById(ViewIds.bu);
		costView = (TextView) contentView.findViewById(ViewIds.aT);
		totalView = (TextView) contentView.findViewById(ViewIds.bE);
		percentView = (TextView) contentView.findViewById(ViewIds.bD);
		// Starts at 100 to match the slider built just below with values 100 and 100.
		percentView.setText("100");
		LinearLayout sliderLayout = (LinearLayout) contentView.findViewById(ViewIds.xZ);
		slider = new RangeSlider(context, new SliderListener(this),
				100, 100);
		sliderLayout.addView(slider);
		View v = contentView.findViewById(ViewIds.eg);
		listView = (ListView) v
				.findViewById(ViewIds.vU);
		listView.setEnabled(false);
		// Twelve stat views, in the same order as the stats array built in bindPlan.
		int[] statId = { ViewIds.bM, ViewIds.bH, ViewIds.bL, ViewIds.bR, ViewIds.bK,
				ViewIds.bJ, ViewIds.bO, ViewIds.bS, ViewIds.bI, ViewIds.bP, ViewIds.bQ,
				ViewIds.bN };
		statViews = new TextView[statId.length];
		for (int i = 0; i < statViews.length; i++) {
			statViews[i] = (TextView) contentView.findViewById(statId[i]);
		}
		return contentView;
	}

	@Override
	public final void onTransitionEnd() {
	}

}
