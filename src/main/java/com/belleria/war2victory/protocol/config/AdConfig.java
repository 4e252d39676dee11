/*
 * Holds one ad URL string, filled by ServerConfig for config type 18.
 */
package com.belleria.war2victory.protocol.config;

public final class AdConfig {
	public String adUrl;
}
