/*
 * Takes an account id, email, last account and last password in one call.
 */
package com.belleria.sdk.core.callback;

public interface LoginCallback
{
	public void onLogin(String belleriaId, String email, String lastAccount, String lastPassword);
}
