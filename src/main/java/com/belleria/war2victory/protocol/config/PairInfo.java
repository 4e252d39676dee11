/*
 * A key and value string pair, filled by ServerConfig for config type 10.
 */
package com.belleria.war2victory.protocol.config;

public final class PairInfo {
	public String key;
	public String value;
}
