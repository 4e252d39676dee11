/*
 * Android handler that turns the what code of each message from DispatchTask into a callback. Code
 * 0 passes msg.obj, cast to NetRequest, to the result listener. Code 1 reports
 * HttpPoster.getErrorCode() to the progress listener. Code 2 hands both listeners and the request
 * batch to the CallbackChain singleton. Code 4 shows the error dialog on
 * GameActivity.activeInstance. Other codes do nothing.
 */
package com.belleria.war2victory.net;

import android.os.Handler;
import android.os.Message;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.HttpPoster;
import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.dispatch.callback.CallbackChain;

final class ResultDispatcher extends Handler {
	final NetManager executor;
	private final ResultListener resultListener;
	private final ProgressListener progressListener;
	private final NetRequest[] requests;
	
	ResultDispatcher(NetManager executor,
			ResultListener listener,
			ProgressListener progressListener, NetRequest[] requests) {
		this.executor = executor;
		this.resultListener = listener;
		this.progressListener = progressListener;
		this.requests = requests;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
			case 0: // one finished request
				if (this.resultListener != null) {
					this.resultListener.onResult((NetRequest) msg.obj);
				}
				break;
			case 1:
				if (progressListener != null) {
					progressListener.onProgress(HttpPoster.getErrorCode());
				}
				break;
			case 2:
				// Passes the listeners as they are held, even when null; cases 0 and 1 check for
				// null before calling.
				CallbackChain.getInstance().dispatch(
						this.resultListener, this.progressListener, this.requests);
				break;
			case 4:
				// Falls through to default, which only breaks.
				GameActivity.activeInstance.showErrorDialog();
			default:
				break;
		}
	}
}
