/*
 * Android handler that ignores the message content and calls onComplete on the listener of the
 * NetRequest it was built with, doing nothing when that listener is null.
 */
package com.belleria.war2victory.net;

import android.os.Handler;
import android.os.Message;

final class CompletionHandler extends Handler {
	final NetRequest request;
	
	CompletionHandler(NetRequest request) {
		this.request = request;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (this.request.listener != null) {
			this.request.listener.onComplete();
		}
	}
}
