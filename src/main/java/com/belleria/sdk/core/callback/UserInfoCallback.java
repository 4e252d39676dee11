/*
 * Receives the account id and the email in separate calls; fetchUserInfo wraps it in an AuthTask.
 */
package com.belleria.sdk.core.callback;

public interface UserInfoCallback
{
	public void onWid(String belleriaId);

	public void onEmail(String email);
}
