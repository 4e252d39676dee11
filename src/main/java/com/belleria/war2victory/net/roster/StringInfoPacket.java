/*
 * Sends a name and score, set through setNameAndScore, as a type 10004 request. It decodes a reply
 * of two strings, a category, and a mode byte that decides which optional value follows. A flag
 * byte comes last and may add one more long.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StringInfoPacket extends NetRequest {
	public byte category;
	public String title;
	public String subtitle;
	public byte mode;
	public String extra;
	public byte flag;
	public long score;
	public String name;
	public long modeOneValue;
	public long modeTwoValue;
	public long flaggedValue;
	
	public StringInfoPacket() {
		messageType = 10004;
	}

	@Override
	public final String describe() {
		StringBuilder builder = new StringBuilder();

		builder.append(messageType).append(',');
		builder.append(this.name).append(',');
		builder.append(this.score).append(',');
		return builder.toString();
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			
			title = reader.readString();
			subtitle = reader.readString();
			category = reader.readByte();
			mode = reader.readByte();
			
			// Mode 0 adds a string, and mode 1 or 2 adds a long in its own field; any other mode
			// adds nothing. Fields set by earlier replies are not cleared.
			if (mode == 0) {
				extra = reader.readString();
			} else if (mode == 1) {
				modeOneValue = reader.readLong();
			} else if (mode == 2) {
				modeTwoValue = reader.readLong();
			}
			
			flag = reader.readByte();
			
			// Only a flag of exactly 1 adds the trailing long.
			if (flag == 1) {
				flaggedValue = reader.readLong();
			}
			break;
		default:
			break;
		}
	}


	public final void setNameAndScore(String name, long score) {
		this.name = name;
		this.score = score;
	}
}
