/*
 * Runs an account login against the configured login URL and turns the server's reply into an int
 * result code. Each of the two entry points builds its request in its own way, sends it through
 * LoginCommitUtil, and passes the returned LoginResult to handleLoginResult, which stores it in
 * AccountConfig by type. On a connection, network or result exception, test mode rethrows it.
 * Otherwise SdkConfig.applyServerRegion is called and the same entry point is called again with
 * the same arguments.
 */
package com.belleria.account;

import android.os.Build;

import com.belleria.sdk.account.AccountManager;
import com.belleria.sdk.core.SdkConfig;
import com.belleria.sdk.config.ServerUrls;
import com.belleria.account.storage.LogUtil;
import com.belleria.error.NetworkException;
import com.belleria.error.ResultException;

import java.net.ConnectException;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LoginService {
	/**
	 * Every argument except login_type is read from AccountConfig or the primary store at call
	 * time, including the value of AccountConfig.refreshWtgt(), so each retry reads them again.
	 */
	public static final int loginWithDefaults(int login_type) throws ResultException, NetworkException, ConnectException {
		try {
			LoginResult loginResult = LoginCommitUtil.login(AccountConfig.getLoginUrl(), AccountConfig.getLang(), AccountManager.getPrimaryStore().getBelleriaId(), AccountConfig
					.refreshWtgt(), AccountConfig.getAppId(), AccountConfig.getAppSecret(), login_type, AccountConfig.getSdkKey(), AccountConfig.getMacId(), AccountConfig.getAndroidId(), AccountConfig
					.getUdid(), AccountConfig.getSimSerial());
			return handleLoginResult(loginResult);
		} catch (ConnectException e) {
			// All three catch blocks follow one rule: rethrow in test mode, otherwise apply the
			// server region and retry through recursion.
			if (ServerUrls.isTestMode()) {
				throw e;
			} else {
				SdkConfig.applyServerRegion();
				return loginWithDefaults(login_type);
			}
		} catch (NetworkException e) {
			if (ServerUrls.isTestMode()) {
				throw e;
			} else {
				SdkConfig.applyServerRegion();
				return loginWithDefaults(login_type);
			}
		} catch (ResultException e) {
			if (ServerUrls.isTestMode()) {
				throw e;
			} else {
				SdkConfig.applyServerRegion();
				return loginWithDefaults(login_type);
			}
		}
	}

	/**
	 * The request is a LinkedHashMap, so keys keep the order they are put in. The ticket, flow
	 * execution key, service and session id come from accountLoginInfo.
	 */
	public static final int loginWithCredentials(int login_type, AccountLoginInfo accountLoginInfo, String password, String sp_userId, String sp_type) throws ResultException, NetworkException,
			ConnectException {
		try {
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("WID", accountLoginInfo.getBelleriaId());
			params.put("email", accountLoginInfo.getEmail());
			params.put("password", password);
			params.put("sp_userid", sp_userId);
			params.put("sp_type", sp_type);
			params.put("l_t", accountLoginInfo.getLoginTicket());
			params.put("execution", accountLoginInfo.getFlowExecutionKey());
			params.put("_eventId", "loginSubmit");
			params.put("appid", AccountConfig.getAppId());
			params.put("app_secret", AccountConfig.getAppSecret());
			params.put("login_type", String.valueOf(login_type));
			params.put("lang", AccountConfig.getSdkKey());
			params.put("service", accountLoginInfo.getService());
			params.put("platform", AccountConfig.getPlatform());
			params.put("device_model", Build.MODEL);
			// This is the current epoch milliseconds, so each request, retries included, gets a
			// new value.
			params.put("cachetime", String.valueOf(System.currentTimeMillis()));
			String url = AccountConfig.getLoginUrl();
			String jsessionId = accountLoginInfo.getSessionId();
			// Insert the session id as a path parameter in front of the query string.
			if (jsessionId != null && !"".equals(jsessionId)) {
				int index = url.indexOf("?");
				StringBuffer buffer = new StringBuffer(url.length());
				if (index != -1) {
					int urlLen = url.length();
					// A "?" with nothing after it is dropped. For example, "/login?" becomes
					// "/login;jsessionid=S", while "/login?a=1" becomes "/login;jsessionid=S?a=1".
					if (index + 1 != urlLen) {
						urlLen = url.length();
					} else {
						urlLen = index;
					}

					buffer.append(url.substring(0, index));
					buffer.append(";jsessionid=");
					buffer.append(jsessionId);
					buffer.append(url.substring(index, urlLen));
				} else {
					buffer.append(url);
					buffer.append(";jsessionid=");
					buffer.append(jsessionId);
				}
				url = buffer.toString();
			}
			// This path sends the assembled map through sendRequest, while loginWithDefaults
			// passes its values to LoginCommitUtil.login.
			LoginResult loginResult = LoginCommitUtil.sendRequest(url, params);
			return handleLoginResult(loginResult);
		} catch (ConnectException e) {
			if (ServerUrls.isTestMode()) {
				throw e;
			} else {
				SdkConfig.applyServerRegion();
				return loginWithCredentials(login_type, accountLoginInfo, password, sp_userId, sp_type);
			}
		} catch (ResultException e) {
			if (ServerUrls.isTestMode()) {
				throw e;
			} else {
				SdkConfig.applyServerRegion();
				return loginWithCredentials(login_type, accountLoginInfo, password, sp_userId, sp_type);
			}
		} catch (NetworkException e) {
			if (ServerUrls.isTestMode()) {
				throw e;
			} else {
				SdkConfig.applyServerRegion();
				return loginWithCredentials(login_type, accountLoginInfo, password, sp_userId, sp_type);
			}
		}
	}

	/**
	 * Every result is first recorded with AccountConfig.setResultInfo. The result type must be
	 * non-null, because it is unboxed to int. VERIFY and WRONG_PASSWORD results must be
	 * AccountLoginInfo instances and NO_VERIFY results must be ValidationResult instances, or the
	 * casts throw ClassCastException.
	 */
	private static int handleLoginResult(LoginResult loginResult) {
		AccountConfig.setResultInfo(loginResult);
		int resultType = loginResult.getResultType();
		switch (loginResult.getResultType()) {
		case LoginResult.RESULT_TYPE_VERIFY:
			LogUtil.logInfo("account", "RESULT_TYPE_VERIFY");
			AccountConfig.setLoginInfo((AccountLoginInfo) loginResult);
			break;
		case LoginResult.RESULT_TYPE_ERROR:
			LogUtil.logError("account", "error :  code = " + loginResult.getCode() + " message = " + loginResult.getMessage());
			break;
		case LoginResult.RESULT_TYPE_WRONG_PASSWORD:
			LogUtil.logInfo("account", "RESULT_TYPE_WRONG_PASSWORD");
			AccountConfig.setLoginInfo((AccountLoginInfo) loginResult);
			break;
		case LoginResult.RESULT_TYPE_NO_VERIFY:
			LogUtil.logInfo("account", "RESULT_TYPE_NO_VERIFY");
			AccountConfig.setUserInfo((ValidationResult) loginResult);
			break;
		// Any other code is logged and returned as RESULT_TYPE_UNKNOWN; for example, a type of 5
		// returns -100.
		default:
			LogUtil.logError("account", "error :  UNKONWN");
			resultType = LoginResult.RESULT_TYPE_UNKNOWN;
		}
		return resultType;
	}
}
