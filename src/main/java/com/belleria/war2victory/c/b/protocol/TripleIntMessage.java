/*
 * Sends request type 732 described by x, y and z joined by commas, such as 732,1,2,3; every reply
 * is ignored.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

public final class TripleIntMessage extends NetRequest {
	private int x;
	private int y;
	private int z;

	public TripleIntMessage()
	{
		this.messageType = 732;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append(x);
		sb.append(",");
		sb.append(y);
		sb.append(",");
		sb.append(z);
		return sb.toString();
	}

	/**
	 * Must be called before describe, or all three values are sent as 0.
	 */
	public void setPosition(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public void parseResponse(PropertyTable pt, int code) {
	}
}
