/*
 * Lets the player pick five amounts with sliders and submit them in one request. createContentView
 * builds the sliders, bounding four by fields of city packet 513 and one by prestige from
 * game-state packet 206. Each slider's listener writes its value into a matching amount field and
 * label. submit reads those fields, fills packet 968, sets the kind on packet 969 and requests
 * 968, 206, 513 and 969 together. onResult reacts to the 969 result: when 968 reports success it
 * toasts 968's name, refreshes the recruit list, hides the overlay and closes.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.framework.widget.ToastHelper;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.LongStatsListPacket;
import com.belleria.war2victory.net.message.LongStatsPacket;
import com.belleria.war2victory.net.message.StateMessage;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;

public final class ResourcePanel extends BottomBarPage implements
		ResultListener {

	/**
	 * Current slider values; each starts at 0 and is changed only by its matching amount listener,
	 * and submit reads all five.
	 */
	long firstAmount;
	long secondAmount;
	long thirdAmount;
	long fourthAmount;
	long fifthAmount;
	TextView firstView;
	TextView thirdView;
	TextView secondView;
	TextView fourthView;
	TextView fifthView;
	private RangeSlider firstWidget;
	private RangeSlider secondWidget;
	private RangeSlider thirdWidget;
	private RangeSlider fourthWidget;
	private RangeSlider fifthWidget;
	/**
	 * Parent list refreshed after a successful submit; its callback is also handed to the base
	 * page.
	 */
	private RecruitListPanel recruitList;

	public ResourcePanel(Context context, RecruitListPanel recruitList) {
		super(context, recruitList.callback);
		this.recruitList = recruitList;
		this.build();
		this.setTitleRes(StringIds2.is);
	}

	@Override
	public final void onResult(NetRequest request) {
		// On failure only the error dialog is shown; the panel stays open and the chosen amounts
		// are kept.
		if (request.resultCode == -1) {
			PanelManager.show(this.getContext(), new TextDialog(this
					.getContext(), request.errorMessage));
		} else {
			switch (request.messageType) {
			case 969:
				LongStatsPacket statsPacket = (LongStatsPacket) NetManager
						.getInstance().getPacket(968);
				// Packet 968 carries its own result code; when that is -1 this method does nothing
				// further and the panel stays open.
				if (statsPacket.resultCode != -1) {
					ToastHelper.makeToast(this.getContext(), statsPacket.name)
							.show();
					this.recruitList.refreshList();
					GameActivity.activeInstance.hideOverlay();
					this.close();
				}
				return;
			default:

			}
		}
	}

	@Override
	public final View createFooterView() {
		ViewGroup group = (ViewGroup) View.inflate(this.getContext(),
				LayoutIds2.dB, null);
		Button submitButton = (Button) group.findViewById(ViewIds.pu);
		submitButton.setText(StringIds2.oJ);
		submitButton.setOnClickListener(new SubmitClickListener(this));
		return group;
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void onTransitionEnd() {
	}

	public final void submit() {

		// With every slider left at 0 the total is 0, so the message below is shown and nothing is
		// sent.
		long total = (this.fifthAmount + this.secondAmount + this.thirdAmount
				+ this.fourthAmount + this.firstAmount);
		if (total == 0L) {
			TextDialog.showMessageById(StringIds2.pm);
		} else {
			LongStatsPacket statsPacket = (LongStatsPacket) NetManager
					.getInstance().getPacket(968);
			StateMessage stateMessage = (StateMessage) NetManager.getInstance()
					.getPacket(951);
			// Argument order is state, then fifth, first, second, third, fourth: the
			// prestige-bound amount comes right after the state, ahead of the four city-bound
			// ones.
			statsPacket.setValues(stateMessage.getState(), this.fifthAmount,
					this.firstAmount, this.secondAmount, this.thirdAmount,
					this.fourthAmount);
			LongStatsListPacket listPacket = (LongStatsListPacket) NetManager
					.getInstance().getPacket(969);
			// Packet 969 is given the same state value as packet 968.
			listPacket.setKind(stateMessage.getState());
			// Packets 206 and 513 are the ones the slider maxima came from, so they are fetched
			// again with the submit; onResult acts only when the 969 result arrives.
			NetManager.getInstance().request(this,
					GameActivity.activeInstance,
					new int[] { 968, 206, 513, 969 });
		}
	}

	@Override
	public final View createContentView() {
		ViewGroup group = (ViewGroup) View.inflate(this.getContext(),
				LayoutIds2.dq, null);
		// The labels are assigned before the sliders are created, so the listeners find them set.
		this.firstView = (TextView) group.findViewById(ViewIds.oP);
		final LinearLayout firstLayout = (LinearLayout) group
				.findViewById(ViewIds.oK);
		this.thirdView = (TextView) group.findViewById(ViewIds.oQ);
		final LinearLayout thirdLayout = (LinearLayout) group
				.findViewById(ViewIds.oL);
		this.secondView = (TextView) group.findViewById(ViewIds.oS);
		final LinearLayout secondLayout = (LinearLayout) group
				.findViewById(ViewIds.oN);
		this.fourthView = (TextView) group.findViewById(ViewIds.oR);
		final LinearLayout fourthLayout = (LinearLayout) group
				.findViewById(ViewIds.oM);
		this.fifthView = (TextView) group.findViewById(ViewIds.oT);
		final LinearLayout fifthLayout = (LinearLayout) group
				.findViewById(ViewIds.oO);
		CityDetailPacket cityDetail = (CityDetailPacket) NetManager
				.getInstance().getPacket(513);
		GameStatePacket gameState = (GameStatePacket) NetManager
				.getInstance().getPacket(206);
		// Each long maximum is cast to int, which keeps only the low 32 bits: a value of
		// 3,000,000,000 would become -1,294,967,296.
		this.firstWidget = new RangeSlider(this.getContext(),
				new FirstAmountListener(this), 0, (int) cityDetail.serial);
		firstLayout.addView(this.firstWidget);
		this.thirdWidget = new RangeSlider(this.getContext(),
				new ThirdAmountListener(this), 0, (int) cityDetail.startTime);
		thirdLayout.addView(this.thirdWidget);
		this.secondWidget = new RangeSlider(this.getContext(),
				new SecondAmountListener(this), 0, (int) cityDetail.lastTime);
		secondLayout.addView(this.secondWidget);
		this.fourthWidget = new RangeSlider(this.getContext(),
				new FourthAmountListener(this), 0, (int) cityDetail.upgradeEnd);
		fourthLayout.addView(this.fourthWidget);
		// The fifth slider's maximum is prestige from packet 206 rather than a city field, and its
		// value is the one submit places first after the state.
		this.fifthWidget = new RangeSlider(this.getContext(),
				new FifthAmountListener(this), 0, gameState.prestige);
		fifthLayout.addView(this.fifthWidget);
		return group;
	}
}
