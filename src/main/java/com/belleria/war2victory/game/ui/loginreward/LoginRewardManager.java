/*
 * A singleton that holds LoginRewardData and exchanges login-reward requests with the server. Data
 * is loaded lazily from the cached 10201 packet. claimReward sends 10202 in one batch with 715 and
 * 3001. onResult either lowers the remaining claims and redraws the page, or, when the last claim
 * is used, stops the icon animation and requests 10201 again; that reply reloads the data and
 * refreshes the page.
 */
package com.belleria.war2victory.game.ui.loginreward;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.protocol.ladder.ItemDetailPacket;
import com.belleria.war2victory.protocol.ladder.ItemInfo;
import com.belleria.war2victory.protocol.ladder.ItemListPacket;

import java.util.List;

public final class LoginRewardManager implements ResultListener {
	
	private static LoginRewardManager instance;
	
	private LoginRewardData data;

	private LoginRewardManager() {
	}

	/**
	 * 获取实例
	 * 
	 * @return 实例
	 */
	public static LoginRewardManager getInstance() {
		if (instance == null) {
			instance = new LoginRewardManager();
		}

		return instance;
	}

	/**
	 * An existing data object is reused, so a reload overwrites the counts and adds to rewardItems
	 * without clearing old entries.
	 */
	private void loadData() {
		if (data == null) {
			data = new LoginRewardData();
		}
		
		ItemListPacket packet = (ItemListPacket) NetManager.getInstance().getRequest(
				10201);
		// 可领取奖励总数
		data.rewardCount = packet.getPage();
        // 当前日期
		data.currentDay = packet.getTotal();
        // 领取奖励的次数
		data.remainingClaims = packet.getCapacity();
		
		if (packet.getItems() != null) {
			for (ItemInfo info : (List<ItemInfo>) packet.getItems()) {
				data.rewardItems.put(info.id, info);
				// While claims remain, each listed item gets a {-1,-1} placeholder unless a
				// position is already recorded, so fillRow gives its name the recorded-position
				// color.
				if (data.remainingClaims > 0 && !data.clickPositions.containsKey(info.id)) {
					data.clickPositions.put(info.id, new Integer[]{-1,-1});
				}
			}
		}
	}

	/**
	 * 领取奖励
	 * 
	 * @param id 奖励id
	 */
	public void claimReward(int id) {
		ItemDetailPacket request = (ItemDetailPacket) NetManager
				.getInstance().getRequest(10202);
		// itemId is set on the shared cached request object, which the send below then transmits.
		request.itemId = id;
		GameActivity.activeInstance.showOverlay();
		NetManager.getInstance().send(this, GameActivity.activeInstance,
				new int[] { 10202, 715, 3001 });
	}

	@Override
	public void onResult(NetRequest request) {
		switch (request.messageType) {
		case 10202:
			if (request.resultCode == 1) {
				ItemDetailPacket response = (ItemDetailPacket) request;
				// EffectRunnable uses selectedDay to look up the click position stored for this
				// day.
				data.selectedDay = response.itemId;
				data.remainingClaims -= 1;
				// For example, with remainingClaims 1 the claim drops it to 0, so no redraw
				// happens here and the overlay stays up; the page is redrawn and the overlay
				// hidden when the 10201 reply arrives.
				if (data.remainingClaims <= 0) {
					LoginRewardController.getInstance().stopAnimation();
					// 获取一个新的登陆奖励
					NetManager.getInstance().send(this, GameActivity.activeInstance,
							new int[] { 10201 });
				} else {
					// The reply's detail replaces the entry for its id before the page is rebuilt.
					data.rewardItems.put(response.detail.id, response.detail);
					new LoginRewardView(GameActivity.activeInstance).restore();
					GameActivity.activeInstance.hideOverlay();
				}
			} else {
				GameActivity.activeInstance.hideOverlay();
				PanelManager.show(GameActivity.activeInstance, new TextDialog(
						GameActivity.activeInstance, request.errorMessage));
			}
			break;
		case 10201:
			// The overlay is hidden whether or not 10201 succeeded; on failure the previous data
			// stays.
			GameActivity.activeInstance.hideOverlay();
			if (request.resultCode == 1) {
				loadData();
				refresh();
			}
			break;
		}
	}

	/**
	 * 刷新
	 */
	public void refresh() {
		// Unlike reset, refresh keeps existing data and loads only when none is held.
		if (data == null) {
			loadData();
		}
		new LoginRewardView(GameActivity.activeInstance).restore();
		GameActivity.activeInstance.hideOverlay();
	}

	/**
	 * 重置
	 */
	public void reset() {
		// Clearing clickPositions along with data drops every recorded position, so names take the
		// other color until loadData adds placeholders again.
		data = null;
		LoginRewardData.clickPositions.clear();
		loadData();
	}
	
	/**
	 * 获取数据
	 * 
	 * @return 数据
	 */
	public LoginRewardData getData() {
		return data;
	}

	/**
	 * 是否有奖励
	 * @return 有奖励
	 */
	public boolean hasReward() {
		// Loads data on the first call, so callers such as the controller's lifecycle methods also
		// set it up.
		if (data == null) {
			loadData();
		}

		return data.remainingClaims > 0;
	}
}
