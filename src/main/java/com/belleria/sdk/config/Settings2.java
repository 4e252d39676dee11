/*
 * Shared mutable settings; SdkConfig.init overwrites every field, and AccountManager reads
 * language and region when it builds URLs.
 */
package com.belleria.sdk.config;

/**
 * Settings for the account SDK.
 */
public final class Settings2
{
	public static boolean debugMode = false;
	public static String language = "zh_CN";
	public static String appKey = "";
	public static String partnerId = "";
	public static String region = "China";
}
