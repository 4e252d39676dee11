/*
 * Registers an account by posting the caller's fields, the primary store's id and AccountConfig's
 * app credentials to the register URL through LoginSubmitUtil. Outside test mode, a
 * ConnectException, ResultException or NetworkException makes it call SdkConfig.applyServerRegion
 * and then call itself again with the same arguments. In test mode the exception is rethrown.
 */
package com.belleria.account;

import com.belleria.sdk.core.SdkConfig;
import com.belleria.sdk.account.AccountManager;
import com.belleria.error.NetworkException;
import com.belleria.error.ResultException;
import com.belleria.sdk.config.ServerUrls;

import java.net.ConnectException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 注册工具类
 * 
 */
public final class RegisterUtil {
	
  	/**
  	 * 注册账号
  	 * 
  	 * @param email
  	 * @param variablePassword
  	 * @param password
  	 * @param username
  	 * @return
  	 * @throws ConnectException
  	 * @throws NetworkException
  	 * @throws ResultException
  	 */
  	public static LoginResult registerAccount(final String email, final String variablePassword, 
  			final String password, final String username) throws ConnectException, NetworkException, ResultException {
  		// The URL and parameters are read inside the try, so each retry rebuilds them from what
  		// AccountConfig holds after applyServerRegion.
  		try {
	      	final String url = AccountConfig.getRegisterUrl();
	      	// Exceptions other than the three caught below, such as a runtime failure here, are
	      	// not retried and reach the caller.
	      	final String wid = AccountManager.getPrimaryStore().getBelleriaId();
	      	final String appid = AccountConfig.getAppId();
	      	final String appSecret = AccountConfig.getAppSecret();
	      	final String lang = AccountConfig.getSdkKey();
	      	
	      	final Map<String, Object> loginMsg = new LinkedHashMap<String, Object>();
	      	loginMsg.put("WID", wid);
	      	loginMsg.put("email", email);
	      	// The password key carries variablePassword and re_password carries password.
	      	loginMsg.put("password", variablePassword);
	      	loginMsg.put("re_password", password);
	      	loginMsg.put("username", username);
	      	loginMsg.put("appid", appid);
	      	loginMsg.put("app_secret", appSecret);
	      	loginMsg.put("lang", lang);
	      	loginMsg.put("platform", AccountConfig.getPlatform());
	      	loginMsg.put("device_model", android.os.Build.MODEL);
	      	loginMsg.put("cachetime", String.valueOf(System.currentTimeMillis()));
	
          	return LoginSubmitUtil.postLogin(loginMsg, url);
  		} catch (ConnectException connectExecption) {
  			// In test mode the failure reaches the caller unchanged instead of leading to another
  			// attempt.
  			if (ServerUrls.isTestMode()) {
  				throw connectExecption;
  			}
  			
  			// All three handlers do the same thing, so the outcome does not depend on which of the
  			// three exceptions occurred.
  			SdkConfig.applyServerRegion();
  			return registerAccount(email, variablePassword, password, username);
  		} catch (ResultException resultExecption){
  			if (ServerUrls.isTestMode()) {
  				throw resultExecption;
  			}
  			
  			SdkConfig.applyServerRegion();
  			return registerAccount(email, variablePassword, password, username);
  		} catch (NetworkException networkExecption){
  			if (ServerUrls.isTestMode()) {
  				throw networkExecption;
  			}
  			
  			SdkConfig.applyServerRegion();
  			return registerAccount(email, variablePassword, password, username);
  		}
  		
  	}
  	
}
