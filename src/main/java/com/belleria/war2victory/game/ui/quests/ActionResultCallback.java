/*
 * Handles the reply to the request sent by DetailTab.sendOrder. It hides the overlay that
 * sendOrder showed, then opens a RewardPage for the stored id on result code 1, and otherwise
 * shows the request's error message.
 */
package com.belleria.war2victory.game.ui.quests;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.game.ui.panel4.RewardPage;
import com.belleria.war2victory.util.DialogUtils;

final class ActionResultCallback implements ResultListener {

	/**
	 * Id passed to sendOrder, reused as the RewardPage's first argument.
	 */
	private final long cityId;
	final DetailTab owner;

	ActionResultCallback(DetailTab detailTab, long cityId) {
		owner = detailTab;
		this.cityId = cityId;
	}

	@Override
	public final void onResult(NetRequest request) {
		GameActivity.activeInstance.hideOverlay();
		if (request.resultCode == 1) {
			new RewardPage(cityId, owner.getContext(), owner.getListener(), true).restore();
		} else {
			DialogUtils.showMessage(request.errorMessage);
		}
	}
}
