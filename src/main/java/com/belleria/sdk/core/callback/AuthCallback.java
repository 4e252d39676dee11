/*
 * Receives the task that fetchUserInfo builds, typed as a LoginCallback, for the caller to run.
 */
package com.belleria.sdk.core.callback;

public interface AuthCallback
{
	public void onAuth(LoginCallback callback);
}
