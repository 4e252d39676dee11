/*
 * Sends request type 727 described by a label, and decodes a reply made of a single string.
 * setLabel must be called first, because a null label is appended as the text null, giving
 * 727,null.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class NoticeMessage extends NetRequest {
	private String label;
	private String text;

	public NoticeMessage()
	{
		this.messageType = 727;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append(label);
		return sb.toString();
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

	public void setLabel(String label)
	{
		this.label = label;
	}

	/**
	 * Null until a reply with code 1 has been parsed.
	 */
	public String getText()
	{
		return text;
	}
}
