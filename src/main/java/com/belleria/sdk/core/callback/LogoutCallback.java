/*
 * Called at the end of AccountManager.logout, after the local account data is cleared.
 */
package com.belleria.sdk.core.callback;

/**
 * Logout callback.
 */
public interface LogoutCallback
{
	public void onLogout();
}
