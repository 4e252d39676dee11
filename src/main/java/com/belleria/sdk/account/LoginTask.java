/*
 * execute must run first: it stores pairsCallback and loginType, which finish and
 * loginWithCredentials read later, possibly after the player answers through onPair. Each network
 * step runs on a fresh thread and ends in finish, which either stores the account and posts
 * onSuccess, posts pairsCallback.onPairs(this) to ask for credentials, or posts onError. Because
 * this object is the PairCallback handed out, the prompt leads back into onPair, and a further
 * VERIFY result asks again.
 */
package com.belleria.sdk.account;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.belleria.account.AccountConfig;
import com.belleria.account.AccountLoginInfo;
import com.belleria.account.LoginResult;
import com.belleria.account.LoginService;
import com.belleria.account.ValidationResult;
import com.belleria.account.storage.AccountStorage;
import com.belleria.account.storage.PreferenceStore;
import com.belleria.error.ResultException;
import com.belleria.sdk.config.ErrorMessages;
import com.belleria.sdk.core.SdkConfig;
import com.belleria.sdk.core.callback.AccountCallback;
import com.belleria.sdk.core.callback.PairCallback;
import com.belleria.sdk.core.callback.PairsCallback;

/**
 * Logs in on a worker thread. The stored id and ticket go first (LoginService.loginWithDefaults);
 * when the server asks for a password, the name and password given to execute are used, or else
 * the PairsCallback is asked for them. The logged-in account is stored, and the AccountCallback
 * hears the outcome on the main thread.
 */
public final class LoginTask implements PairCallback {
	private final AccountCallback callback;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/**
	 * Set by execute and read later on the onPair path; a second execute overwrites both for any
	 * prompt still open.
	 */
	private PairsCallback pairsCallback;
	private int loginType;

	public LoginTask(AccountCallback callback) {
		this.callback = callback;
	}

	public void execute(PairsCallback pairsCallback, final int loginType, final String username,
			final String password) {
		this.pairsCallback = pairsCallback;
		this.loginType = loginType;
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					int resultType = LoginService.loginWithDefaults(loginType);
					// The name and password given to execute are tried only when the stored login
					// asks for verification; with an empty username the VERIFY result reaches
					// finish, which asks the PairsCallback instead.
					if (resultType == LoginResult.RESULT_TYPE_VERIFY && !TextUtils.isEmpty(username)) {
						resultType = loginWithCredentials(username, password);
					}
					finish(resultType);
				} catch (ResultException e) {
					onError(50000, ErrorMessages.getErrorMessage(50000));
				} catch (Exception e) {
					onError(10001, ErrorMessages.getErrorMessage(10001));
				}
			}
		}, "LoginTask").start();
	}

	/**
	 * The name and password the player typed.
	 */
	@Override
	public void onPair(final String username, final String password) {
		// Checked on the calling thread before any thread starts, so an empty field is reported as
		// error 20012 without contacting the server.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			onError(20012, ErrorMessages.getErrorMessage(20012));
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					finish(loginWithCredentials(username, password));
				} catch (ResultException e) {
					onError(50000, ErrorMessages.getErrorMessage(50000));
				} catch (Exception e) {
					onError(10001, ErrorMessages.getErrorMessage(10001));
				}
			}
		}, "LoginTask").start();
	}

	private int loginWithCredentials(String username, String password) throws Exception {
		// Reuses the shared login info from AccountConfig and overwrites its e-mail, so the typed
		// name replaces whatever it held.
		AccountLoginInfo loginInfo = AccountConfig.getLoginInfo();
		loginInfo.setEmail(username);
		return LoginService.loginWithCredentials(loginType, loginInfo, password, "", "");
	}

	private void finish(int resultType) {
		// Read before the switch; the error branches take the server's message and code from it.
		LoginResult result = AccountConfig.getResultInfo();
		switch (resultType) {
		case LoginResult.RESULT_TYPE_NO_VERIFY:
			// The id and e-mail are persisted before onSuccess is posted, and a null e-mail is
			// stored as "".
			final ValidationResult user = AccountConfig.getUserInfo();
			AccountInfo account = AccountManager.getPrimaryStore();
			account.setBelleriaId(user.getBelleriaId());
			account.setEmail(user.getEmail() == null ? "" : user.getEmail());
			PreferenceStore.saveWid(SdkConfig.getContext(), account.getBelleriaId());
			PreferenceStore.writeSecureValue(SdkConfig.getContext(), "belleria_wsmail", account.getEmail());
			AccountStorage.saveAccount(SdkConfig.getContext(), account);
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					callback.onSuccess(user);
				}
			});
			break;

		case LoginResult.RESULT_TYPE_VERIFY:
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					pairsCallback.onPairs(LoginTask.this);
				}
			});
			break;

		case LoginResult.RESULT_TYPE_WRONG_PASSWORD:
			// A wrong password reports the result type itself as the code, together with the
			// server's message.
			onError(resultType, result.getMessage());
			break;

		default:
			// The server's code replaces the result type when it parses as an int; a null or
			// non-numeric code throws, is swallowed, and leaves resultType, so "20003" gives 20003
			// while "x" keeps resultType.
			int code = resultType;
			try {
				code = Integer.parseInt(result.getCode());
			} catch (Exception e) {
			}
			// An empty server message falls back to the local text for that code.
			onError(code, TextUtils.isEmpty(result.getMessage()) ? ErrorMessages.getErrorMessage(code) : result.getMessage());
		}
	}

	/**
	 * Every failure reaches the AccountCallback on the main thread through this method.
	 */
	private void onError(final int code, final String message) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				callback.onError(code, message);
			}
		});
	}
}
