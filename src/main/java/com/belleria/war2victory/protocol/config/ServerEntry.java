package com.belleria.war2victory.protocol.config;

/**
 * Filled by config types 0 and 19. The port stays a string.
 */
public final class ServerEntry {
	public String id;
	public String name;
	public String host;
	public String port;
	public String status;
}
