/*
 * Record that fills itself from a ByteReader: id, three strings, then min, max and step ints.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.io.ByteReader;

public final class SlotData {
	public int id;
	public String title;
	public String name;
	public String desc;
	public int min;
	public int max;
	public int step;

	public SlotData() {
	}

	public final void readFrom(ByteReader br) {
		this.id = br.readInt();
		// Name is read before title, so the wire order differs from the field order.
		this.name = br.readString();
		this.title = br.readString();
		this.desc = br.readString();
		this.min = br.readInt();
		this.max = br.readInt();
		this.step = br.readInt();
	}
}
