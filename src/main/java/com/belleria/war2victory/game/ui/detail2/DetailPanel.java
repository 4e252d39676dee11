/*
 * Shows one entry from the 2002 state packet, with its name, formatted time, label and
 * description, above a footer of four actions. Apply and reinforce send requests 2102 and 2003,
 * with this panel as listener. onResult opens a GeneralInfoPage when 2102 succeeds. When 2003
 * succeeds it reloads slot data through DataLoader and then navigates back via RefreshCallback.
 * The other two buttons navigate back and open the parent window's compose tab. Listeners in this
 * package read and write the package-private fields directly.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city2.PlayerInfoPacket;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;
import com.belleria.war2victory.io.packet.slotpacket.StatePacket;
import com.belleria.war2victory.io.packet.slotpacket.ValuesPacket;
import com.belleria.war2victory.util.GameUtils;

public final class DetailPanel extends BottomBarPage implements ResultListener {

	RecruitWindow parentWindow;
	private Context context;
	/**
	 * Filled in by ApplyClickListener before sending, then replaced by the 2102 reply in onResult.
	 */
	PlayerInfoPacket lastResponse;
	private SlotListPacket playerData;
	StatePacket statusData;
	ValuesPacket rankData;

	public DetailPanel(Context context, RecruitWindow window) {
		super(context, window);
		this.parentWindow = window;
		this.setTitleRes(StringIds2.jO);
		this.context = context;
		// statusData must be set before createContentView and createFooterView run, because both
		// dereference it.
		playerData = (SlotListPacket) NetManager.getInstance().getRequest(
				2001);
		statusData = (StatePacket) NetManager.getInstance().getRequest(
						2002);
		rankData = (ValuesPacket) NetManager
				.getInstance().getRequest(2003);
		build();
	}

	@Override
	public View createFooterView() {
		ViewGroup layout = (ViewGroup) View.inflate(context,
				LayoutIds2.dJ, null);
		Button applyButton = (Button) layout.findViewById(ViewIds.pJ);
		Button reinforceButton = (Button) layout.findViewById(ViewIds.pK);
		Button primaryButton = (Button) layout.findViewById(ViewIds.pL);
		Button secondaryButton = (Button) layout.findViewById(ViewIds.pI);
		// When the entry's kind is 1, -1, 3 or -3, apply, primary and secondary are hidden,
		// leaving only reinforce, which is never hidden here.
		if(statusData.info.kind == 1 || statusData.info.kind == -1 || statusData.info.kind == 3 || statusData.info.kind == -3) {
			applyButton.setVisibility(View.GONE);
			primaryButton.setVisibility(View.GONE);
			secondaryButton.setVisibility(View.GONE);
		}else {
			applyButton.setVisibility(View.VISIBLE);
			primaryButton.setVisibility(View.VISIBLE);
			secondaryButton.setVisibility(View.VISIBLE);
		}
		// This checks the packet's own kind, not info.kind. A packet kind of 2 hides apply even
		// where the check above showed it.
		if(statusData.kind == 2) {
			applyButton.setVisibility(View.GONE);
		}
		applyButton.setOnClickListener(new ApplyClickListener(this));
		reinforceButton.setOnClickListener(new ReinforceClickListener(this));
		primaryButton.setOnClickListener(new PrimaryClickListener(this));
		secondaryButton.setOnClickListener(new SecondaryClickListener(this));
		return layout;
	}

	@Override
	public void onTransitionEnd() {

	}

	@Override
	public View createContentView() {
		// 实例化界面
		ViewGroup layout = (ViewGroup) View.inflate(context,
				LayoutIds2.dI, null);
		TextView nameText = (TextView) layout.findViewById(ViewIds.pM);
		TextView timeText = (TextView) layout.findViewById(ViewIds.pO);
		TextView labelText = (TextView) layout.findViewById(ViewIds.pN);
		TextView descText = (TextView) layout.findViewById(ViewIds.vV);
		nameText.setText(statusData.info.name);
		timeText.setText(GameUtils.formatDateTimeGmt(statusData.info.time));
		labelText.setText(statusData.info.label);
		descText.setText(statusData.info.desc);
		return layout;
	}

	@Override
	public void refresh() {

	}

	@Override
	public void onResult(NetRequest request) {
		switch (request.messageType) {
		case 2102:
			this.lastResponse = (PlayerInfoPacket) request;
			GameActivity.activeInstance.hideOverlay();
			// Only result 1 opens the info page, and any other code shows the server's error
			// message instead.
			if(this.lastResponse.resultCode == 1) {
				GeneralInfoPage page = new GeneralInfoPage(this.context, this, (byte) 0);
				page.showAnimated(false);
				break;
			}
			PanelManager.show(this.context, new TextDialog(this.context, request.errorMessage));
			break;
		case 2003:
			this.rankData = (ValuesPacket) request;
			GameActivity.activeInstance.hideOverlay();
			// A successful 2003 reply starts a fresh slot reload, and RefreshCallback navigates
			// this panel back once that reload succeeds.
			if(this.rankData.resultCode == 1) {
				new DataLoader().load(new RefreshCallback(this));
			}else {
				PanelManager.show(this.context, new TextDialog(this.context, request.errorMessage));
			}
			break;
		default:
			break;
		}
	}

}
