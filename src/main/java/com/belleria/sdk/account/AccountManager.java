/*
 * Keeps one shared instance that holds the app context, read from SdkConfig when the instance is
 * first built, and two AccountInfo stores: a primary one read from internal storage and a backup
 * read from the sdcard. SdkConfig.init must run first, because the constructor reads the context
 * only once and init calls initStores to fill both stores. The static login, switch and id methods
 * check connectivity first and report code 10001 through the callback when offline. Otherwise they
 * start a LoginTask or hand a task to the caller's callback to run. requestBelleriaId logs in
 * synchronously with the stored id and writes the returned id into both stores.
 */
package com.belleria.sdk.account;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belleria.sdk.config.ErrorMessages;
import com.belleria.sdk.config.ServerUrls;
import com.belleria.sdk.config.Settings2;
import com.belleria.sdk.core.SdkConfig;
import com.belleria.sdk.core.callback.AccountCallback;
import com.belleria.sdk.core.callback.AuthCallback;
import com.belleria.sdk.core.callback.LogoutCallback;
import com.belleria.sdk.core.callback.PairsCallback;
import com.belleria.sdk.core.callback.TaskCallback;
import com.belleria.sdk.core.callback.UserInfoCallback;
import com.belleria.sdk.core.callback.BelleriaIdCallback;
import com.belleria.error.CauseException;
import com.belleria.error.MessageException;
import com.belleria.error.NetworkException;
import com.belleria.error.ResultException;
import com.belleria.error.WrapException;
import com.belleria.error.WrappedException;
import com.belleria.account.AccountConfig;
import com.belleria.account.AccountLoginInfo;
import com.belleria.account.LoginCommitUtil;
import com.belleria.account.LoginResult;
import com.belleria.account.ValidationResult;
import com.belleria.account.storage.AccountStorage;
import com.belleria.account.storage.AccountStore;
import com.belleria.account.storage.LogUtil;
import com.belleria.account.storage.NetworkUtil;
import com.belleria.account.storage.PreferenceStore;

import java.io.FileNotFoundException;
import java.net.ConnectException;

public final class AccountManager
{
	/**
	 * Captured once in the constructor, so a null context at that moment stays for the life of the
	 * singleton.
	 */
	private Context context;
	/**
	 * Null until initStores runs; after that it may be the very same object as backupStore.
	 */
	private AccountInfo primaryStore;
	private AccountInfo backupStore;
	private static AccountManager instance;

	private AccountManager()
	{
		context = SdkConfig.getContext();
	}

	/**
	 * Get Singleton
	 * 
	 * @return {@link AccountManager}'s instance object
	 */
	public static AccountManager getInstance()
	{
		if (instance == null)
		{
			instance = new AccountManager();
		}

		return instance;
	}

	/**
	 * <font color="red"><b>Attention!!!</b></font> This function delete all
	 * history info include account id even if login account.
	 * 
	 * @param callback
	 */
	public static final void logout(LogoutCallback callback)
	{
		AccountManager manager = getInstance();

		// Clears the id and email kept in the SDK's secure preferences, then the stored wtgt,
		// before blanking the in-memory primary store.
		PreferenceStore.clearSecureValue(manager.context, "BelleriaSDK", "belleria_id");
		LogUtil.logInfo("account", "inner memory wid deleted.");

		PreferenceStore.clearSecureValue(manager.context, "BelleriaSDK", "belleria_wsmail");
		LogUtil.logInfo("account", "inner memory email deleted.");

		AccountStorage.deleteWtgt(manager.context);

		// If initStores made primaryStore the same object as backupStore, these writes blank the
		// backup store's id and email as well.
		manager.primaryStore.setBelleriaId("");
		manager.primaryStore.setEmail("");

		AccountConfig.getUserInfo();

		// The callback runs synchronously on the caller's thread, after all the clearing above has
		// finished.
		callback.onLogout();
	}

	/**
	 * The async method to retrieve the account id<br>
	 * Result in callback
	 * 
	 * @param callback
	 */
	public static void getBelleriaIdAsync(BelleriaIdCallback callback, TaskCallback taskCallback)
	{
		// When offline, the request fails at once through onError with the 10001 message, and no
		// task is created.
		if (!NetworkUtil.isNetworkConnected(getInstance().context))
		{
			callback.onError(ErrorMessages.getErrorMessage(10001));
		}
		else
		{
			AccountManager manager = getInstance();
			// The task is not run here; taskCallback receives it as a RegisterCallback and decides
			// when to run it.
			taskCallback.onTaskReady(new BelleriaIdTask(manager.context, callback));
		}
	}

	/**
	 * The async method to login account with username and password<br>
	 * Result in callback
	 * 
	 * @param callback
	 * @param username
	 * @param password
	 */
	public static void login(AccountCallback callback, PairsCallback pairsCallback, String username, String password)
	{
		if (!NetworkUtil.isNetworkConnected(getInstance().context))
		{
			callback.onError(10001, ErrorMessages.getErrorMessage(10001));
		}
		else
		{
			getInstance();

			// Takes the same path as loginWithPassword: a LoginTask started with 0 as its second
			// argument.
			doLogin(callback, pairsCallback, username, password);
		}
	}

	public static void fetchUserInfo(UserInfoCallback callback, AuthCallback authCallback)
	{
		// Unlike the login methods, this makes no connectivity check; the AuthTask that wraps the
		// callback is handed to authCallback as a LoginCallback.
		authCallback.onAuth(new AuthTask(getInstance().context, callback));
	}

	public static void loginWithPassword(AccountCallback callback, PairsCallback pairsCallback, String username,
			String password)
	{
		if (!NetworkUtil.isNetworkConnected(getInstance().context))
		{
			callback.onError(10001, ErrorMessages.getErrorMessage(10001));
		}
		else
		{
			getInstance();

			doLogin(callback, pairsCallback, username, password);
		}
	}

	public static void retrievePassword()
	{
		AccountManager me = getInstance();

		LogUtil.logInfo("account", "Retrieve Password");

		// With language zh_CN, sourceTag ww2_add and region China, the text appended to
		// forgetPwdUrl is zh_CN&source=ww2_add&version=1.0.0&source_area=China.
		String urlpwd = ServerUrls.forgetPwdUrl + Settings2.language + "&source=" + ServerUrls.sourceTag
				+ "&version=1.0.0&source_area=" + Settings2.region;
		LogUtil.logInfo("account", "Retrieve Password Url == " + urlpwd);

		Uri uri = Uri.parse(urlpwd);
		Intent it = new Intent(Intent.ACTION_VIEW, uri);
		// Opens the page in whatever activity handles ACTION_VIEW for this URL.
		me.context.startActivity(it);
	}

	public static void switchAccount(AccountCallback callback, PairsCallback pairsCallback, String username,
			String password)
	{
		if (!NetworkUtil.isNetworkConnected(getInstance().context))
		{
			callback.onError(10001, ErrorMessages.getErrorMessage(10001));
		}
		else
		{
			getInstance();

			LogUtil.logInfo("account", "switch account with username and password.");

			// The cached wtgt is dropped before the new login starts, and the LoginTask gets 1 as
			// its second argument, where doLogin passes 0.
			clearAuthCache();

			new LoginTask(callback).execute(pairsCallback, 1, username, password);
		}
	}

	/**
	 * Get SDK stored account id instance
	 * 
	 * @return reserved account id's instance
	 */
	public static final AccountInfo getPrimaryStore()
	{
		// Returns the live object, so changes made through it reach the manager's own state; it is
		// null before initStores.
		return getInstance().primaryStore;
	}

	private static void doLogin(AccountCallback callback, PairsCallback pairsCallback, String username, String password)
	{
		LoginTask task = new LoginTask(callback);
		task.execute(pairsCallback, 0, username, password);
	}

	/**
	 * Get SDK reserved account id instance
	 * 
	 * @return reserveInfo's instance
	 */
	public static final AccountInfo getBackupStore()
	{
		return getInstance().backupStore;
	}

	/**
	 * Get current AccountManager's instance object's String account id
	 * 
	 * @return instance's account id
	 * @throws MessageException
	 * @throws WrappedException
	 */
	public static final String getBelleriaId2() throws MessageException, WrappedException
	{
		return getInstance().requestBelleriaId();
	}

	/**
	 * Synchronize get current AccountManager's instance object's String
	 * account id, private method
	 * 
	 * @return String account id
	 * @throws MessageException
	 * @throws WrappedException
	 */
	private String requestBelleriaId() throws MessageException, WrappedException
	{
		LoginTask task = new LoginTask(null);
		String _belleriaId = "";

		try
		{
			if (false)
			{
				throw new ConnectException();
			}
			else if (false)
			{
				throw (NetworkException) null;
			}
			else
			{
				// Blanks and deletes the cached wtgt before the request below is built.
				clearAuthCache();

				// A blocking call that sends the primary store's id together with the app
				// credentials and device identifiers supplied by AccountConfig.
				LoginResult result = LoginCommitUtil.login(AccountConfig.getLoginUrl(), AccountConfig.getLang(),
						getInstance().primaryStore.getBelleriaId(), AccountConfig.refreshWtgt(),
						AccountConfig.getAppId(), AccountConfig.getAppSecret(), 0, AccountConfig.getSdkKey(),
						AccountConfig.getMacId(), AccountConfig.getAndroidId(), AccountConfig.getUdid(),
						AccountConfig.getSimSerial());
				String lastBelleriaId = "";
				// Types 0 and 1 carry the id in different result classes, so each cast must match
				// its type. Type -1 carries a server message, and any other type is rejected.
				switch (result.getResultType())
				{
				case 0:
					lastBelleriaId = ((AccountLoginInfo) result).getBelleriaId();
					break;

				case 1:
					lastBelleriaId = ((ValidationResult) result).getBelleriaId();
					break;

				case -1:
					throw new MessageException(result.getMessage());

				default:
					throw new ResultException();
				}

				// Both stores get the same id so they agree after a successful login; if they are
				// one object, the second write simply repeats the first.
				getInstance().primaryStore.setBelleriaId(lastBelleriaId);
				getInstance().backupStore.setBelleriaId(lastBelleriaId);

				_belleriaId = lastBelleriaId;
			}
		}
		catch (ConnectException e)
		{
			// Connection-level failures surface as WrappedException, while ResultException and
			// other exceptions are rethrown as MessageException.
			throw new WrappedException(e);
		}
		catch (NetworkException e)
		{
			throw new WrappedException(e);
		}
		catch (ResultException e)
		{
			throw new MessageException(e);
		}
		catch (Exception e)
		{
			throw new MessageException(e);
		}
		return _belleriaId;
	}

	/**
	 * Clear auth cache: resets the wtgt and deletes the stored one
	 */
	private static void clearAuthCache()
	{
		// Clears both the in-memory wtgt and its stored copy; switchAccount and requestBelleriaId
		// call this before they log in.
		AccountConfig.setWtgt("");
		AccountStorage.deleteWtgt(getInstance().context);
	}

	/**
	 * Initialize the primary storage and secondary storage.
	 * 
	 * @throws CauseException
	 */
	public final void initStores() throws CauseException
	{
		// Builds fresh objects on each call, so references taken earlier through the getters keep
		// their old values.
		primaryStore = new AccountInfo();
		backupStore = new AccountInfo();

		primaryStore.setBelleriaId(AccountStore.readBelleriaId(context));
		primaryStore.setEmail(AccountStore.readEmail(context));

		try
		{
			try
			{
				// A missing sdcard id file leaves the backup id empty instead of failing; a
				// WrapException from either sdcard read is rethrown as CauseException.
				backupStore.setBelleriaId(AccountStore.readWidFromSdcard(context));
			}
			catch (FileNotFoundException e)
			{
				backupStore.setBelleriaId("");
			}

			backupStore.setEmail(AccountStore.readEmailFromSdcard(context));
		}
		catch (WrapException e)
		{
			throw new CauseException(e);
		}

		// With no primary id, the primary store becomes the same object as the backup, which also
		// drops the internally stored email; later writes to either store show in both.
		if (TextUtils.isEmpty(primaryStore.getBelleriaId()))
		{
			primaryStore = backupStore;
		}
	}
}
