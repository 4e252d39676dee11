/*
 * Runnable that runs a batch of requests through NetManager.runRequests and reports the outcome by
 * posting messages to the handler it was built with. Result 0 posts what 1, result 1 posts what 2,
 * and result 4 posts what 4. Result 3 posts one what 0 message per request, carrying that request.
 * Any other result posts nothing. These what codes match the cases that ResultDispatcher handles.
 */
package com.belleria.war2victory.net;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

final class DispatchTask implements Runnable {
	@Override
	public void run() {
		SystemClock.uptimeMillis();

		int continueFlag = NetManager.runRequests(this.executor, this.requests);

		SystemClock.uptimeMillis();
		Message message;
		// translate the run result into a message for the dispatching handler
		switch (continueFlag) {
		case 0:
			message = this.handler.obtainMessage(
					1, null);
			this.handler.sendMessage(message);
			break;
		case 1:
			message = this.handler.obtainMessage(2, null);
			this.handler.sendMessage(message);
			break;
		case 3:
			// Sends in array order, so each request reaches the handler in its own message, in the
			// same order as the array.
			for (int i = 0; i < this.requests.length; ++i) {
				NetRequest request = this.requests[i];
				message = this.handler.obtainMessage(
						0, request);
				this.handler.sendMessage(message);
			}
			break;
		case 4:
			message = this.handler.obtainMessage(4, null);
			this.handler.sendMessage(message);
			break;
		}
	}
	
	DispatchTask(NetManager executor,
			NetRequest[] requests, Handler handler) {
		this.executor = executor;
		this.requests = requests;
		this.handler = handler;
	}
	
	final NetManager executor;
	private final NetRequest[] requests;
	private final Handler handler;
}
