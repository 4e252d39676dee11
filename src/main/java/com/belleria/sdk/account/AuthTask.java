/*
 * Each onLogin call starts its own thread and nothing serialises two calls. Every result reaches
 * the callback through one main-looper Handler, so callbacks run in the order they were posted.
 */
package com.belleria.sdk.account;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belleria.account.LoginResult;
import com.belleria.account.RegisterUtil;
import com.belleria.account.storage.AccountStorage;
import com.belleria.account.storage.PreferenceStore;
import com.belleria.error.ResultException;
import com.belleria.sdk.config.ErrorMessages;
import com.belleria.sdk.core.callback.LoginCallback;
import com.belleria.sdk.core.callback.UserInfoCallback;

/**
 * Registers an e-mail and password for the current account id on a worker thread. On the main
 * thread the UserInfoCallback hears the e-mail (onEmail) when that worked, or else the error text
 * (onWid).
 */
public final class AuthTask implements LoginCallback {
	private final Context context;
	private final UserInfoCallback callback;
	/**
	 * Bound to the main looper when the task is built, so the callback runs on the UI thread
	 * whichever thread constructs the task.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public AuthTask(Context context, UserInfoCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onLogin(final String email, final String password, final String rePassword, final String username) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String message;
				try {
					LoginResult result = RegisterUtil.registerAccount(email, password, rePassword, username);
					// Only RESULT_TYPE_NO_VERIFY counts as success; any other type falls through
					// to the result's message.
					if (result.getResultType() == LoginResult.RESULT_TYPE_NO_VERIFY) {
						// The e-mail is written to the shared primary account, the secure
						// preference and the account store before the callback hears of it, so a
						// listener that reads storage already sees it.
						AccountInfo account = AccountManager.getPrimaryStore();
						account.setEmail(email);
						PreferenceStore.writeSecureValue(context, "belleria_wsmail", email);
						AccountStorage.saveAccount(context, account);
						post(email, true);
						return;
					}
					message = result.getMessage();
				} catch (ResultException e) {
					message = ErrorMessages.getErrorMessage(50000);
				} catch (Exception e) {
					message = ErrorMessages.getErrorMessage(10001);
				}
				// A null or empty message is replaced by the text for code -7, so onWid never gets
				// an empty string.
				post(TextUtils.isEmpty(message) ? ErrorMessages.getErrorMessage(-7) : message, false);
			}
		}, "AuthTask").start();
	}

	private void post(final String text, final boolean success) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (success) {
					callback.onEmail(text);
				} else {
					callback.onWid(text);
				}
			}
		});
	}
}
