package com.belleria.war2victory.protocol.config;

import com.belleria.war2victory.io.ByteReader;

/**
 * Config type 14 of ServerConfig (20010). No caller reads a value of it, so it reads none.
 */
public final class ResourceInfo {
	public ResourceInfo(ByteReader reader) {
	}
}
