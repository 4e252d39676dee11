package com.belleria.war2victory.protocol.config;

/**
 * Filled by config type 1: the prepaid-card gateway's settings for ShenzhoufuPayMethod.
 */
public final class PlatformInfo {
	public int version;
	public int merchantId;
	public String returnUrl;
	public String desKey;
	public String merUserName;
	public String merUserMail;
	public String privateField;
	public String md5Key;
	public String signString;
}
