package com.belleria.sdk.core.callback;

/**
 * Account id callback.
 */
public interface BelleriaIdCallback
{
	/**
	 * Receives the error message, such as when the network is unavailable.
	 * 
	 * @param message error message.
	 */
	public void onError(String message);
	
	public void onFinish();
}
