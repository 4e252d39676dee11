package com.belleria.war2victory.protocol.config;

/**
 * Config type 6 of ServerConfig (20010), in wire order.
 */
public final class ShopInfo {
	public String shopName;
	public String shopUrl;
	public String shopKey;
	public String shopIcon;
	public String shopNotice;
	public String shopTag;
	public String shopVersion;
}
