/*
 * Request of type 2004 that sends a name, kind, tag and description as one comma-separated line;
 * the reply is ignored.
 */
package com.belleria.war2victory.io.packet.slotpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

import java.net.URLEncoder;

public final class NamePacket extends NetRequest {

	@Override
	public final String describe() {
		return this.messageType + "," + this.name + "," + this.kind + "," + this.tag + "," + this.desc;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {}

	public String name;
	public byte kind;
	public String tag;
	public String desc;

	public NamePacket() {
		this.messageType = 2004;
	}

	public final void setFields(String name, byte kind, String tag, String desc) {
		// The three strings are URL-encoded with the platform default charset, which turns commas
		// into %2C, so a value such as a,b cannot split the line describe builds; kind is a byte
		// and needs no encoding.
		this.name = URLEncoder.encode(name);
		this.kind = kind;
		this.tag = URLEncoder.encode(tag);
		this.desc = URLEncoder.encode(desc);
	}

}
