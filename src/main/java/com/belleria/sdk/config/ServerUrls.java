package com.belleria.sdk.config;

/**
 * Account server urls.
 */
public final class ServerUrls
{
	/** The account server, and the one tried after a failure: settings that a run may point elsewhere. */
	public static String defaultUrl = "http://sso.example/accountSSO/";
	public static String backupUrl = "http://sso.example:81/accountSSO/";
	public static String baseUrl = defaultUrl;
	public static String mloginUrl;
	public static String forgetPwdUrl = baseUrl + "pwd/forgetPwd?locale=";
	public static String bindWeiboUrl = baseUrl + "service/weiboBindAccount";
	public static String contentType = "application/x-www-form-urlencoded";
	public static String sourceTag = "ww2_add";

	private static boolean testFlag = false;

	public final static boolean isTestMode()
	{
		return testFlag;
	}

	public static final void enableTestMode()
	{
		testFlag = true;
	}
}
