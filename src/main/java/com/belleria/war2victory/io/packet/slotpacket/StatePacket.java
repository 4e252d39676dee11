/*
 * Sends a kind and a long under type 2002, rendered as 2002,kind,value, and on result code 1
 * decodes a PlayerInfo. The reply holds kind, tag, label, time, description and name in that
 * order.
 */
package com.belleria.war2victory.io.packet.slotpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class StatePacket extends NetRequest {
	public byte kind;
	public long value;
	public PlayerInfo info;

	public StatePacket() {
		this.messageType = 2002;
	}

	@Override
	public final String describe() {
		return this.messageType + "," + this.kind + "," + this.value;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {
		switch(err) {
		case 1 :
			byte[] data =  pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			// A new PlayerInfo replaces the old one on each reply with code 1; other codes keep
			// the previous info.
			this.info = new PlayerInfo();
			this.info.kind = br.readByte();
			this.info.tag = br.readString();
			this.info.label = br.readString();
			this.info.time = br.readLong();
			this.info.desc = br.readString();
			this.info.name = br.readString();
			break;

		default :
			break;
		}

	}

	public final void setKindValue(byte kind, long value) {
		this.kind = kind;
		this.value = value;
	}

}
