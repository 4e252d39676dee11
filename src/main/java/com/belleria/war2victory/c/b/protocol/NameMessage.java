/*
 * Decodes the reply to request type 723 into one string. The read happens under a per-instance
 * lock that getText also takes, so the value is visible across threads.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class NameMessage extends NetRequest {
	private Object lock = new Object();
	private String text;

	public NameMessage()
	{
		this.messageType = 723;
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
				text = br.readString();
				break;
			}
		}
	}

	/**
	 * Null until a reply with code 1 arrives.
	 */
	public String getText()
	{
		synchronized (lock) {
			return text;
		}
	}
}
