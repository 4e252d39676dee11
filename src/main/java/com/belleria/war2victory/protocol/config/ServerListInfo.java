/*
 * Reads seven strings in a fixed order, name first and notice last; every field, port included,
 * stays a string.
 */
package com.belleria.war2victory.protocol.config;

import com.belleria.war2victory.io.ByteReader;

public final class ServerListInfo {
	public String name;
	public String ip;
	public String port;
	public String status;
	public String tag;
	public String updateTime;
	public String notice;

	public ServerListInfo(ByteReader p) {
		this.name = p.readString();
		this.ip = p.readString();
		this.port = p.readString();
		this.status = p.readString();
		this.tag = p.readString();
		this.updateTime = p.readString();
		this.notice = p.readString();
	}
}
