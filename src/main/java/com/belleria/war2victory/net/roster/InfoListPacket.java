/*
 * Sends a type 20002 request carrying the configured key bytes. It decodes a reply of a message,
 * an entry count and that many InfoEntry records. The count is stored in the code field, which is
 * separate from the parseResponse parameter of the same name.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.GlobalConfig;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class InfoListPacket extends NetRequest {
	public int code;
	public String message;
	public ArrayList<InfoEntry> entries;

	public InfoListPacket() {
		messageType = 20002;
	}
	
	@Override
	public final String describe() {
		StringBuilder builder = new StringBuilder();
		builder.append(messageType).append(',');
		
		// With a two-byte key the text is 20002,2,b0,b1, with a trailing comma; with no key it is
		// 20002,0.
		if (GlobalConfig.secretKey != null && GlobalConfig.secretKey.length > 0) {
			builder.append(GlobalConfig.secretKey.length).append(',');
			byte[] key = GlobalConfig.secretKey;
			int length = key.length;
			
			for (int index = 0; index < length; ++index) {
				byte value = key[index];
				builder.append(value).append(',');
			}
		} else {
			builder.append(0);
		}

		return builder.toString();
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			
			message = reader.readString();
			this.code = reader.readInt();
		
			ArrayList entries = new ArrayList(Math.max(0, Math.min(this.code, data.length)));
			
			for (int index = 0; index < this.code; index++) {
				InfoEntry entry = new InfoEntry();
				entry.readFrom(reader);
				entries.add(entry);
			}
			
			this.entries = entries;
			
			// When GlobalConfig.screenWidth equals 1021, a second string follows the entries and
			// replaces the first message.
			if (GlobalConfig.screenWidth == 1021) {
				message = reader.readString();
			}
			break;
		default:
			break;
		}
	}

}
