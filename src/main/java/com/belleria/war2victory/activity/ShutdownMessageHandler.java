/*
 * Shared listener created on the first getInstance call. It ignores any reply with result code -1.
 * For message 503, it syncs the active panel's time, refreshes the wilderness and resource zone
 * views and hides the overlay.
 */
package com.belleria.war2victory.activity;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

/**
 * 消息处理器
 */
public final class ShutdownMessageHandler implements ResultListener {
	
	private static ShutdownMessageHandler instance;
	
	/**
	 * 获取独一无二的实例
	 */
	public static ShutdownMessageHandler getInstance() {
		if (ShutdownMessageHandler.instance == null) {
			ShutdownMessageHandler.instance = new ShutdownMessageHandler();
		}
		return ShutdownMessageHandler.instance;
	}
	
	/**
	 * 获取请求结果
	 * @param request 消息请求
	 */
	@Override
	public final void onResult(final NetRequest request) {

		if (request.resultCode == -1) {
			return;
		}

		switch (request.messageType) {
		case 503:
			// An exception here is printed and swallowed, so the remaining steps are skipped; for
			// example, a failing syncTime leaves the overlay shown.
			try {
				GameActivity.activeInstance.getActivePanel().syncTime();
				GameActivity.activeInstance.gameSession.getWildernessView().refresh();
				GameActivity.activeInstance.gameSession.getResourceZoneView().refresh();
				GameActivity.activeInstance.hideOverlay();
			} catch (final Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
