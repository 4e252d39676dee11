package com.belleria.sdk.core.callback;

/**
 * Account id callback.
 */
public interface BelleriaIdCallback
{
	/**
	 * Receives the account id, or an error message when the network is unavailable.
	 * 
	 * @param belleriaId account id or error message.
	 */
	public void onSuccess(String belleriaId);
	
	public void onFinish();
}
