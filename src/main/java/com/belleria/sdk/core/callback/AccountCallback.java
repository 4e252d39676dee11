/*
 * Receives a login or switch outcome: a ValidationResult, or an error code and message.
 */
package com.belleria.sdk.core.callback;

import com.belleria.account.ValidationResult;

public interface AccountCallback
{
	public void onSuccess(ValidationResult result);
	public void onError(int errcode, String message);
}
