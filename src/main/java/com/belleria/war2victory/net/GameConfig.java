/*
 * Holds process-wide settings and session values as public static fields, so any class can read or
 * overwrite them. No synchronization guards them. Fields without an initializer start as null,
 * zero or false until some code assigns them.
 */
package com.belleria.war2victory.net;

public final class GameConfig {
	/**
	 * Public and not final, so code can change the server address at run time.
	 */
	public static String serverUrl = "http://server.example:8082";
	
	public static int retryLimit = 0;
	public static String logTag = "";
	
	public static long serverTime;
	public static long expireTime;
	public static String language = "";
	public static String country = "";
	
	public static String token;
	public static String imei;
	public static byte platformType;
	public static String versionName;
	public static String userName;
	public static String channelId;
	public static String deviceId;
	public static int areaId;
	public static String model;
	public static String sessionKey;
	
	public static int clientType;
	public static String packageName;
	public static int pageSize;
	
	public static long lastSyncTime = 0L;
	public static int debugLevel = 0;
	
	public static boolean isDebug = true;
	
	public static String separator = " ";
	public static long startTime;
	
	public static String actionAdd = "add";
}
