/*
 * Decodes the reply to request type 729 into one int read from the start of the data payload;
 * codes other than 1 leave value unchanged.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class CounterMessage extends NetRequest {
	private int value;

	public CounterMessage()
	{
		this.messageType = 729;
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		switch (code) {
		default:
			break;
		case 1:
			byte data[] = pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			value = br.readInt();
			break;
		}
	}

	/**
	 * Stays 0 until a reply with code 1 has been parsed.
	 */
	public int getValue()
	{
		return value;
	}
}
