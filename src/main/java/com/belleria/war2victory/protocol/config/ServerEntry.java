package com.belleria.war2victory.protocol.config;

/**
 * Filled by config types 0 (the Alipay pay settings) and 19. The port stays a string.
 */
public final class ServerEntry {
	public String id;
	public String name;
	public String host;
	public String port;
	public String status;
	public String partner;
	public String seller;
	public String notifyUrl;
	public String rsaKey;
	public String privateKey;
}
