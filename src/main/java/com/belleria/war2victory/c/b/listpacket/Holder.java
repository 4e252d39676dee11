/*
 * Wraps one Detail created in the constructor, so detail is not null after construction.
 */
package com.belleria.war2victory.c.b.listpacket;

public final class Holder {
	public Detail detail;

	public Holder() {
		this.detail = new Detail();
	}
}
