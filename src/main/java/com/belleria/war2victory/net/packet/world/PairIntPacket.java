/*
 * Sends a stamp and a flag byte as "1833,stamp,flag" and, on result 1, reads two ints from the
 * reply into first and second. String concatenation prints the byte flag as a decimal number, so a
 * flag of 3 appears as "3".
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class PairIntPacket
extends NetRequest {
	public int first;
	public int second;
	private long stamp;
	private byte flag;
	
	public PairIntPacket() {
		messageType = 1833;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + stamp + "," + flag;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				first = bytereader.readInt();
				second = bytereader.readInt();
				break;
		}
	}
}
