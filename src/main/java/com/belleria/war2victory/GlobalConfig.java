package com.belleria.war2victory;

/**
 * 客户端配置
 */
public final class GlobalConfig {
	
	/**
	 * It stays 0 until GameActivityBelleria.initViews sets it to 1125.
	 */
	public static int screenWidth = 0;
	
	public static boolean soundEnabled = true;
	
	public static String channelName = null;
	/**
	 * 包名
	 */
	public static String packageName = null;
	
	public static byte[] secretKey = null;

}
