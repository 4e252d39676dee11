package com.belleria.war2victory.protocol.config;

/**
 * Config type 1 of ServerConfig (20010), in wire order.
 */
public final class PlatformInfo {
	public int platformId;
	public int platformType;
	public String appKey;
	public String appSecret;
	public String loginUrl;
	public String payUrl;
	public String noticeUrl;
	public String gameUrl;
	public String forumUrl;
}
