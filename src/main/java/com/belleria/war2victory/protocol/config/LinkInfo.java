/*
 * Reads a URL and then a label string from the reader, in that order.
 */
package com.belleria.war2victory.protocol.config;

import com.belleria.war2victory.io.ByteReader;

public final class LinkInfo {
	public String url;
	public String label;

	public LinkInfo(ByteReader p) {
		this.url = p.readString();
		this.label = p.readString();
	}
}
