/*
 * Requests a name by id, sending messageType and id with no trailing comma. It stores the decoded
 * string under a lock that getName also takes.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 获取名称 */
public final class NamePacket extends NetRequest {
	private long id;
	private Object lock;
	private String name;

	public NamePacket() {
		lock = new Object();
		messageType = 1147;
	}

	@Override
	public final String describe() {
		return messageType + "," + id;
	}

	public final void setId(long id) {
		this.id = id;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		synchronized (lock) {
			switch (offset) {
			case 1:
				byte[] temp = pt.getByteArray("data");
				ByteReader byteReader = new ByteReader(temp);
				name = byteReader.readString();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Returns null until a reply with offset 1 has been parsed; a later reply overwrites the
	 * value.
	 */
	public final String getName() {
		synchronized (lock) {
			return name;
		}
	}
}
