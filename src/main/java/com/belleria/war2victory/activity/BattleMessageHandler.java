/*
 * Chains replies on the active GameActivity by message type, with this handler as listener. A 201
 * reply requests 203 and a 1207 reply requests 2501. A 203 reply hides the overlay, 810 clears the
 * wilderness view first, and unknown types are ignored.
 */
package com.belleria.war2victory.activity;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

/**
 * 消息处理
 */
public final class BattleMessageHandler implements ResultListener {
	
	/**
	 * 获取请求结果
	 * @param request 消息请求
	 */
	@Override
	public final void onResult(final NetRequest request) {
		switch (request.messageType) {
			case 201:
				NetManager.getInstance().send(this,
						GameActivity.activeInstance,
						new int[] { 203 });
				break;
			case 203:
				GameActivity.activeInstance.hideOverlay();
				break;
			case 810:
				GameActivity.activeInstance.getGameSession().getWildernessView().clear();
				GameActivity.activeInstance.hideOverlay();
				break;
			case 1207:
				NetManager.getInstance().send(this,
						GameActivity.activeInstance,
						new int[] { 2501 });
				break;
			case 2501:
				// Any code other than 1 sends 2501 again, with no count kept, until a reply
				// succeeds.
				if (request.resultCode == 1) {
					GameActivity.activeInstance.dataCache.refreshNotices();
				} else {
					// 失败时重新请求
					NetManager.getInstance().send(
							this,
							GameActivity.activeInstance,
							new int[] { 2501 });
				}
				
				break;
			default:
				break;
		}
	}
}
