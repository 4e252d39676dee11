/*
 * Sends request type 705 described by the public fields x, y and label, which callers set
 * directly; every reply is ignored.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

public final class ValueMessage extends NetRequest {
	public int x;
	public int y;
	public String label;

	public ValueMessage()
	{
		this.messageType = 705;
	}

	/**
	 * x 3, y 8 and label a give 705,3,8,a, with a trailing comma; a null label prints as null.
	 */
	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append((new StringBuilder()).append(x).toString());
		sb.append(",");
		sb.append((new StringBuilder()).append(y).toString());
		sb.append(",");
		sb.append((new StringBuilder()).append(label).toString());
		sb.append(",");
		return sb.toString();
	}

	@Override
	public void parseResponse(PropertyTable pt, int code) {
	}
}
