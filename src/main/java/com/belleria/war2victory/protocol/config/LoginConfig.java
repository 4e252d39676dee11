/*
 * Connection settings whose constructor fills fixed defaults; ServerConfig creates one for config
 * type 3 without reading any payload bytes.
 */
package com.belleria.war2victory.protocol.config;

public final class LoginConfig {
	public String appName;
	public String account;
	public String host;
	public String path;
	public String password;
	public long timeout;

	public LoginConfig() {
		this.appName = "神州付";
		this.account = "YOUR_ACCOUNT_ID";
		this.host = "localhost";
		this.path = "";
		this.password = "123456";
		this.timeout = 86400000L;
	}

}
