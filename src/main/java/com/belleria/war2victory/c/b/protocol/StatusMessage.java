/*
 * Sends request type 731 for an x, y position and decodes the reply into a StatusDetail that reads
 * itself from the payload. setPosition must come before describe, which gives for example 731,4,9.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class StatusMessage extends NetRequest {
	private int x;
	private int y;
	private StatusDetail detail;

	private Object lock = new Object();

	public StatusMessage()
	{
		this.messageType = 731;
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
		return sb.toString();
	}

	public void setPosition(int x, int y)
	{
		this.x = x;
		this.y = y;
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		synchronized (lock) {
			switch (code) {
			default:
				break;
			case 1:
				byte data[] = pt.getByteArray("data");
				ByteReader br = new ByteReader(data);
				// A fresh detail is built for each reply, so values from an earlier reply never
				// mix in.
				detail = new StatusDetail();
				detail.readFrom(br);
				break;
			}
		}
	}

	/**
	 * Before any reply, this keeps and returns an empty detail, so callers never get null.
	 */
	public StatusDetail getDetail()
	{
		synchronized (lock) {
			if(detail == null)
				detail = new StatusDetail();
			return detail;
		}
	}
}
