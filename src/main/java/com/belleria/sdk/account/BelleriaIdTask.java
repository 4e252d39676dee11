/*
 * onRegister runs UpdatePasswordUtil.updatePassword on a new thread and reduces the outcome to one
 * nullable string, null meaning success. A main-looper Handler then turns that string into
 * onFinish or onError.
 */
package com.belleria.sdk.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belleria.account.LoginResult;
import com.belleria.account.UpdatePasswordUtil;
import com.belleria.error.ResultException;
import com.belleria.sdk.config.ErrorMessages;
import com.belleria.sdk.core.callback.BelleriaIdCallback;
import com.belleria.sdk.core.callback.RegisterCallback;

/**
 * Changes the password of an account on a worker thread. On the main thread the
 * BelleriaIdCallback hears onFinish when that worked, or else the error text.
 */
public final class BelleriaIdTask implements RegisterCallback {
	private final BelleriaIdCallback callback;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public BelleriaIdTask(Context context, BelleriaIdCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onRegister(final String email, final String oldPassword, final String newPassword,
			final String rePassword) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String message;
				try {
					LoginResult result = UpdatePasswordUtil.updatePassword(email, oldPassword, newPassword, rePassword);
					// Success becomes null; a failure with a null message becomes "" so it is
					// still told apart from success, and that empty text is later replaced by the
					// text for -7.
					message = result.getResultType() == LoginResult.RESULT_TYPE_NO_VERIFY ? null
							: (result.getMessage() == null ? "" : result.getMessage());
				} catch (ResultException e) {
					message = ErrorMessages.getErrorMessage(50000);
				} catch (Exception e) {
					message = ErrorMessages.getErrorMessage(10001);
				}
				// Copied into a final local because the anonymous Runnable can only capture
				// effectively final values, and message is assigned on several paths.
				final String error = message;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (error == null) {
							callback.onFinish();
						} else {
							callback.onError(TextUtils.isEmpty(error) ? ErrorMessages.getErrorMessage(-7) : error);
						}
					}
				});
			}
		}, "BelleriaIdTask").start();
	}
}
