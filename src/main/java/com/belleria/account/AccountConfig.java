/*
 * Keeps the account module's settings in static fields. The static block copies the app
 * credentials and device identifiers from Settings2 and SdkConfig, and builds the login,
 * password-update, register and rebind endpoints from ServerUrls.baseUrl. resetUrls rebuilds only
 * the endpoints and lang. The parse methods in LoginCommitUtil and LoginSubmitUtil record replies
 * here through setResultInfo and setWtgt.
 */
package com.belleria.account;

import android.content.Context;

import com.belleria.sdk.core.SdkConfig;
import com.belleria.sdk.config.ServerUrls;
import com.belleria.sdk.config.Settings2;
import com.belleria.account.storage.LogUtil;
import com.belleria.account.storage.PreferenceStore;

/**
 * 帐号配置信息
 * 
 */
public final class AccountConfig {
	private static String appId;
	private static String appSecret;
	private static String baseUrl;
	private static String loginUrl;
	private static String updatePasswordUrl;
	private static String registerUrl;
	private static String lang;
	private static String platform;
	private static String macId;
	private static String androidId;
	private static String udid;
	private static String simSerial;
	private static String reBindUrl;
	private static LoginResult resultInfo;
	private static AccountLoginInfo loginInfo;
	private static ValidationResult userInfo;
	/**
	 * Set once in the static block. Its trailing '&' lets the version parameter follow directly: a
	 * region R gives source_area=R&, so the login URL ends in mlogin?source_area=R&version=1.0.0&.
	 */
	private static final String sourceArea;
	private static String wtgt;
	/**
	 * Read from Settings2.language when the class loads. RegisterUtil and UpdatePasswordUtil send
	 * this value, not lang, as their lang parameter.
	 */
	private static final String sdkKey = Settings2.language;

	public static ValidationResult getUserInfo(){
		return userInfo;
	}
	
	public static void setLoginInfo(AccountLoginInfo loginInfo) {
		AccountConfig.loginInfo = loginInfo;
	}
	
	public static void setResultInfo(final LoginResult resultInfo) {
		AccountConfig.resultInfo = resultInfo;
	}
	
	public static void setUserInfo(ValidationResult userInfo) {
		AccountConfig.userInfo = userInfo;
	}

	/**
	 * Updates the cached ticket and also writes it through PreferenceStore under the key wtgt,
	 * using the SDK context. parseResponse calls this for resultType 1 replies.
	 */
	public static void setWtgt(String tgt){
		wtgt = tgt;
		PreferenceStore.writeSecureValue(SdkConfig.getContext(), "wtgt", tgt);
		
	}
	
	public static AccountLoginInfo getLoginInfo() {
		return loginInfo;
	}
	
	public static LoginResult getResultInfo() {
		return resultInfo;
	}
	
	public static String getPlatform() {
		return platform;
	}

	public static String getAppId() {
		return appId;
	}

	public static String getAppSecret() {
		return appSecret;
	}

	public static String getLoginUrl() {
		return loginUrl;
	}

	public static String getLang() {
		return lang;
	}

	public static String getSdkKey() {
		return sdkKey;
	}

	public static String getUpdatePasswordUrl() {
		return updatePasswordUrl;
	}

	public static String getRegisterUrl() {
		return registerUrl;
	}
	
	public static String refreshWtgt(){
	    // Overwrites the cached ticket with the stored one, so a failed read leaves it empty
	    // instead of keeping the previous value.
	    wtgt = readWtgt();
		return wtgt;
	}

	public static String getMacId() {
		return macId;
	}

	public static String getAndroidId() {
		return androidId;
	}

	public static String getUdid() {
		return udid;
	}

	public static String getSimSerial() {
		return simSerial;
	}

	static{
		// Runs once, on first use of the class, so credentials and identifiers reflect Settings2
		// and SdkConfig at that moment. Only the endpoints and lang can be rebuilt later, through
		// resetUrls.
		appId = Settings2.appKey;
		appSecret = Settings2.partnerId;
		baseUrl = ServerUrls.baseUrl;
		sourceArea = "source_area="+Settings2.region+"&";
		loginUrl = baseUrl+"mlogin?"+sourceArea+"version=1.0.0&";
		updatePasswordUrl = baseUrl+"service/updatePassword?"+sourceArea+"version=1.0.0&";
		registerUrl = baseUrl+"service/registerAccount?"+sourceArea+"version=1.0.0&";
        reBindUrl = baseUrl+"service/registerReBindAccount"+sourceArea+"version=1.0.0&";
		lang = ServerUrls.mloginUrl;
		platform = "add";
		macId = SdkConfig.getAndroidId();
		androidId = SdkConfig.getMacAddress();
		udid = SdkConfig.getImei();
		simSerial = SdkConfig.getSimSerial();
	}
	
	/**
	 * 回到default的网络请求
	 */
	public static void resetUrls(){
		// Rebuilds the endpoints from the current ServerUrls.baseUrl. sourceArea is final, so the
		// region part keeps its class-load value, and credentials and identifiers stay unchanged.
		baseUrl = ServerUrls.baseUrl;
		loginUrl = baseUrl+"mlogin?"+sourceArea+"version=1.0.0&";
		updatePasswordUrl = baseUrl+"service/updatePassword?"+sourceArea+"version=1.0.0&";
		registerUrl = baseUrl+"service/registerAccount?"+sourceArea+"version=1.0.0&";
		reBindUrl = baseUrl+"service/registerReBindAccount"+sourceArea+"version=1.0.0&";
		lang = ServerUrls.mloginUrl;
	}
	
	/**
	 * Any exception while getting the context or reading the store is logged and mapped to an
	 * empty string, so callers never see it.
	 */
	private static String readWtgt(){
		String tgt;
        try {
            final Context context = SdkConfig.getContext();
            LogUtil.logInfo("account", "Reading email on innerMemory.");
            tgt = PreferenceStore.readSecureValue(context, "BelleriaSDK", "wtgt", "");
        } catch (Exception e) {
        	tgt = "";
            LogUtil.logError("account", "read WTGT failed!");
        }
        
		return tgt;
	}

}
