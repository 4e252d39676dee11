/*
 * Fills the header of the cached packet 1068, then requests 1802 through ResponseChainListener.
 * That listener goes on to 1830, then 1054, and only then requests 1068 with the caller's
 * listener.
 */
package com.belleria.war2victory.game.ui.panel4;


import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.messages.GroupResponse;

public final class RequestSender {
	public static final void sendRequest(long unitId, int requestMode,
			ResultListener listener) {
		GroupResponse request = (GroupResponse) NetManager.getInstance().getPacket(
				1068);
		request.setHeader((byte) 2, unitId, (byte) 0, requestMode);

		NetManager mgr = NetManager.getInstance();
		ResultListener chain = new ResponseChainListener(listener);
		GameActivity host = GameActivity.activeInstance;
		mgr.request(chain, host, new int[] { 1802 });
	}
}
