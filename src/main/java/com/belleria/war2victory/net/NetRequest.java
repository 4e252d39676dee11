/*
 * Base class of the packets: it supplies the text that NetManager posts (messageType alone unless
 * describe or buildRequest is overridden), receives parsed tables through parseResponse, and
 * signals completion by posting message 531 to its own handler.
 */
package com.belleria.war2victory.net;

import android.os.Handler;

import com.belleria.war2victory.data.PropertyTable;

public abstract class NetRequest {
	public NetRequest() {
		this.handler = new CompletionHandler(this);
	}
	
	public abstract void parseResponse(PropertyTable result, int status);
	
	public String describe() {
		return this.buildRequest();
	}
	
	public String buildRequest() {
		return this.messageType + "";
	}
	
	public final void setListener(CompleteListener listener) {
		this.listener = listener;
	}
	
	public final void notifyComplete() {
		this.handler.sendEmptyMessage(531);
	}
	
	public int resultCode;
	public String errorMessage;
	public final int timeoutSeconds = 20;
	CompleteListener listener;
	public int messageType;
	private Handler handler;
}
