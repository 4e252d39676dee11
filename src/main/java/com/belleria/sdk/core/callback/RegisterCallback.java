/*
 * Takes the same four values as LoginCallback; getBelleriaIdAsync hands its task out as this type.
 */
package com.belleria.sdk.core.callback;

public interface RegisterCallback
{
	public void onRegister(String belleriaId, String email, String lastAccount, String lastPassword);
}
