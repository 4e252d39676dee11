/*
 * Changes the password by posting the old, new and repeated passwords with the email, the primary
 * store's id and AccountConfig's app credentials to the update-password URL through
 * LoginSubmitUtil. Outside test mode, each ConnectException, NetworkException or ResultException
 * leads to SdkConfig.applyServerRegion and a fresh call with the same arguments. Test mode
 * rethrows instead.
 */
package com.belleria.account;

import com.belleria.sdk.core.SdkConfig;
import com.belleria.sdk.account.AccountInfo;
import com.belleria.sdk.account.AccountManager;
import com.belleria.error.NetworkException;
import com.belleria.error.ResultException;
import com.belleria.sdk.config.ServerUrls;

import java.net.ConnectException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 更密码工具类
 * 
 */
public final class UpdatePasswordUtil {
	
	/**
	 * 更新密码
	 * 
	 * @param email
	 * @param variablePassword
	 * @param password
	 * @param rePassword
	 * @return
	 * @throws ConnectException
	 * @throws NetworkException
	 * @throws ResultException
	 */
	public static LoginResult updatePassword(final String email, final String variablePassword, final String password, final String rePassword) throws ConnectException, NetworkException, ResultException {
		// Fetched outside the try, so a failure here is not retried. Each retry fetches it again
		// because the method calls itself.
		final AccountInfo id = AccountManager.getPrimaryStore();
		try {
			final String url = AccountConfig.getUpdatePasswordUrl();
	        final String wid = id.getBelleriaId();
	        final String appid = AccountConfig.getAppId();
	        final String appSecret = AccountConfig.getAppSecret();
	        final String lang = AccountConfig.getSdkKey();
	        
	        final Map<String, Object> loginMsg = new LinkedHashMap<String, Object>();
	        loginMsg.put("WID",wid);
	        // old_password gets variablePassword, new_password gets password and re_password gets
	        // rePassword.
	        loginMsg.put("old_password",variablePassword);
	        loginMsg.put("new_password",password);
	        loginMsg.put("re_password",rePassword);
	        loginMsg.put("email",email);
	        loginMsg.put("appid",appid);
	        loginMsg.put("app_secret",appSecret);
	        loginMsg.put("lang",lang);
        	// Unlike registerAccount, this form sends no device_model.
        	loginMsg.put("platform", AccountConfig.getPlatform());
	        loginMsg.put("cachetime", String.valueOf(System.currentTimeMillis()));
	        
	        return LoginSubmitUtil.postLogin(loginMsg, url);
		} catch (ConnectException connectExcepion){
			if (ServerUrls.isTestMode()) {
  				throw connectExcepion;
  			}
			
			// The retried call reads the URL from AccountConfig again, after applyServerRegion has
			// run.
			SdkConfig.applyServerRegion();
			return updatePassword(email, variablePassword, password, rePassword);
		} catch (NetworkException networkException){
			if (ServerUrls.isTestMode()) {
  				throw networkException;
  			}
			
			SdkConfig.applyServerRegion();
			return updatePassword(email, variablePassword, password, rePassword);
		} catch (ResultException resultException){
			if (ServerUrls.isTestMode()) {
  				throw resultException;
  			}
			
			SdkConfig.applyServerRegion();
			return updatePassword(email, variablePassword, password, rePassword);
		}
	}
	
}
