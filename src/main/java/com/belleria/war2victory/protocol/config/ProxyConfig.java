/*
 * Reads a host string and then an int port from the reader.
 */
package com.belleria.war2victory.protocol.config;

import com.belleria.war2victory.io.ByteReader;

public final class ProxyConfig {
	public String host;
	public int port;

	public ProxyConfig(ByteReader p) {
		this.host = p.readString();
		this.port = p.readInt();
	}
}
