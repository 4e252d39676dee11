/*
 * Holds the app context and device identifiers, both collected once by init, and picks the account
 * server. init stores the caller's region, source tag, language and keys into Settings2 and
 * ServerUrls, then maps the region to a base URL. It derives the login, forgot-password and bind
 * URLs from that base and finally fills AccountManager's stores. applyServerRegion repeats the URL
 * choice from the current Settings2 values and then calls AccountConfig.resetUrls. Other classes
 * read the context through getContext, so init must run before them.
 */
package com.belleria.sdk.core;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.belleria.sdk.account.AccountManager;
import com.belleria.sdk.config.ServerUrls;
import com.belleria.sdk.config.Settings2;
import com.belleria.error.CauseException;
import com.belleria.account.AccountConfig;

public final class SdkConfig
{
	private static SdkConfig instance;
	/**
	 * Static so that ErrorMessages and AccountManager can read it without a reference; it stays
	 * null until init receives a non-null context.
	 */
	private static Context context;
	private static String androidId, macAddress, imei, simSerial, deviceModel;

	private SdkConfig()
	{
	}

	/**
	 * China and unrecognized regions get backupUrl here, while init gives them defaultUrl; region
	 * Europe, for example, gets the Europe server in both methods.
	 */
	public static void applyServerRegion()
	{
		String serverLocation = Settings2.region;
		String sourceTag = ServerUrls.sourceTag;

		ServerUrls.enableTestMode();
		if ((!serverLocation.equals("China")) && (serverLocation.equals("Europe_And_America")))
		{
			ServerUrls.baseUrl = "http://sso-eu-us.example/accountSSO/";
		}
		else if ((!serverLocation.equals("China")) && (serverLocation.equals("South_America")))
		{
			ServerUrls.baseUrl = "http://sso-eu-us.example/accountSSO/";
		}
		else if ((!serverLocation.equals("China")) && (serverLocation.equals("South_East_Asia")))
		{
			ServerUrls.baseUrl = "http://sso-sea.example/accountSSO/";
		}
		else if ((!serverLocation.equals("China")) && (serverLocation.equals("Europe")))
		{
			ServerUrls.baseUrl = "http://sso-eu.example/accountSSO/";
		}
		else
		{
			ServerUrls.baseUrl = ServerUrls.backupUrl;
		}

		if (Settings2.debugMode)
		{
			ServerUrls.baseUrl = "http://sso-test.example:8089/accountSSO/";
		}

		// ServerUrls computed the derived URLs once, from the old baseUrl, when it loaded, so they
		// must be rebuilt after every change to baseUrl.
		ServerUrls.mloginUrl = ServerUrls.baseUrl + "mlogin";
		ServerUrls.forgetPwdUrl = ServerUrls.baseUrl + "pwd/forgetPwd?locale=";
		ServerUrls.bindWeiboUrl = ServerUrls.baseUrl + "service/weiboBindAccount";
		AccountConfig.resetUrls();
	}

	public static final void init(Context context, String regionType, String sourceTag, String lang, String appKey,
			String partnerId) throws CauseException
	{
		SdkConfig.context = context;

		// The check comes after the assignment, so a failed init leaves getContext returning null
		// and changes nothing else.
		if (SdkConfig.context == null)
		{
			throw new CauseException();
		}
		else
		{
			instance = new SdkConfig();

			TelephonyManager telephonyManager = (TelephonyManager) SdkConfig.context
					.getSystemService(Context.TELEPHONY_SERVICE);

			// Appending an empty string turns a null return into the text "null", so these three
			// fields are never null after init.
			imei = telephonyManager.getDeviceId() + "";
			simSerial = telephonyManager.getSimSerialNumber() + "";
			androidId = Settings.Secure.getString(SdkConfig.context.getContentResolver(), Settings.Secure.ANDROID_ID) + "";

			WifiManager wifiManager = (WifiManager) SdkConfig.context.getSystemService(Context.WIFI_SERVICE);

			// If there is no wifi service or no connection info, the MAC address is left empty.
			if (wifiManager != null)
			{
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();

				if (wifiInfo != null)
				{
					macAddress = wifiInfo.getMacAddress();
				}
				else
				{
					macAddress = "";
				}
			}
			else
			{
				macAddress = "";
			}

			deviceModel = Build.MODEL;

			// The caller's values replace the Settings2 defaults, and debug mode is switched off
			// on each init.
			Settings2.language = lang;
			Settings2.appKey = appKey;
			Settings2.partnerId = partnerId;
			Settings2.region = regionType;
			Settings2.debugMode = false;
			ServerUrls.sourceTag = sourceTag;

			// Unknown regions fall back to defaultUrl, the same server China uses, and
			// South_America shares the Europe_And_America server.
			if (Settings2.region.equals("China"))
			{
				ServerUrls.baseUrl = ServerUrls.defaultUrl;
			}
			else if (Settings2.region.equals("Europe_And_America"))
			{
				ServerUrls.baseUrl = "http://sso-eu-us.example/accountSSO/";
			}
			else if (Settings2.region.equals("South_America"))
			{
				ServerUrls.baseUrl = "http://sso-eu-us.example/accountSSO/";
			}
			else if (Settings2.region.equals("South_East_Asia"))
			{
				ServerUrls.baseUrl = "http://sso-sea.example/accountSSO/";
			}
			else if (Settings2.region.equals("Europe"))
			{
				ServerUrls.baseUrl = "http://sso-eu.example/accountSSO/";
			}
			else
			{
				ServerUrls.baseUrl = ServerUrls.defaultUrl;
			}

			if (Settings2.debugMode)
			{
				ServerUrls.baseUrl = "http://sso-test.example:8089/accountSSO/";
			}

			ServerUrls.forgetPwdUrl = ServerUrls.baseUrl + "pwd/forgetPwd?locale=";
			ServerUrls.bindWeiboUrl = ServerUrls.baseUrl + "service/weiboBindAccount";
			ServerUrls.mloginUrl = ServerUrls.baseUrl + "mlogin";

			// Runs last, so an AccountManager singleton first built here captures the context set
			// above. A CauseException from the store reads leaves init after the settings are
			// already applied.
			AccountManager.getInstance().initStores();
		}
	}

	public static Context getContext()
	{
		return context;
	}

	/**
	 * These values come from init; all of them are null before init runs.
	 */
	public static String getAndroidId()
	{
		return androidId;
	}

	public static String getMacAddress()
	{
		return macAddress;
	}

	public static String getImei()
	{
		return imei;
	}

	public static String getSimSerial()
	{
		return simSerial;
	}
}
