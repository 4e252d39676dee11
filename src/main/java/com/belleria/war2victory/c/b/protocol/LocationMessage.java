/*
 * Sends request type 726 described by an index and a timestamp, and decodes a reply made of a
 * single string. setValues must come before describe; index 3 and timestamp 500 give 726,3,500.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class LocationMessage extends NetRequest {
	private int index;
	private long timestamp;
	private String text;

	public LocationMessage()
	{
		this.messageType = 726;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append(index);
		sb.append(",");
		sb.append(timestamp);
		return sb.toString();
	}

	public void setValues(int index, long timestamp)
	{
		this.index = index;
		this.timestamp = timestamp;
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
			text = br.readString();
			break;
		}
	}

	/**
	 * Null until a reply with code 1 has been parsed.
	 */
	public String getText()
	{
		return text;
	}
}
