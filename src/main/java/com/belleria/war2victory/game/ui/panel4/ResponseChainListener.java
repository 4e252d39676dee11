package com.belleria.war2victory.game.ui.panel4;


import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

/**
 * Requests the follow-up packets one after another and finally hands the
 * caller's listener the result of the last request.
 */
final class ResponseChainListener implements ResultListener {
	private final ResultListener delegate;

	ResponseChainListener(ResultListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onResult(NetRequest request) {
		NetManager mgr = NetManager.getInstance();
		// The order is 1802, then 1830, then 1054, then 1068. Each step re-registers this listener
		// except the last, which goes to the delegate. Any other message type ends the chain
		// without calling the delegate.
		switch (request.messageType) {
		case 1054:
			mgr.request(this.delegate, GameActivity.activeInstance, new int[] { 1068 });
			break;
		case 1802:
			mgr.request(this, GameActivity.activeInstance, new int[] { 1830 });
			break;
		case 1830:
			mgr.request(this, GameActivity.activeInstance, new int[] { 1054 });
			break;
		}
	}
}
