/*
 * Four strings filled in order by ServerConfig for config type 5.
 */
package com.belleria.war2victory.protocol.config;

public final class PayConfig {
	public String payId;
	public String payName;
	public String payKey;
	public String payUrl;
}
