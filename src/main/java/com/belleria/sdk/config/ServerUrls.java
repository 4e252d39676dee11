package com.belleria.sdk.config;

/**
 * Account server urls.
 */
public final class ServerUrls
{
	public static String baseUrl = "http://sso.example/accountSSO/";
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
