/*
 * Decodes a reply holding one string. On result 1, parseResponse reads it from the "data" bytes
 * into the public reportText; any other result code leaves the previous value.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ReportTextPacket
extends NetRequest {
	public String reportText;
	
	public ReportTextPacket() {
		messageType = 1826;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				reportText = bytereader.readString();
				break;
		}
	}
}
