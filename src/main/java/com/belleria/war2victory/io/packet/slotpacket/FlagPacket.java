/*
 * Receives one byte under type 2005: result code 1 stores the first data byte in flag, other codes
 * leave it unchanged.
 */
package com.belleria.war2victory.io.packet.slotpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class FlagPacket extends NetRequest {
	public byte flag;

	public FlagPacket() {
		this.messageType = 2005;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {
		switch(err) {
		case 1 :
			byte[] data =  pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			this.flag = br.readByte();
			break;

		default :
			break;
		}

	}
}
