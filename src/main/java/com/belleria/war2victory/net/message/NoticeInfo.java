/*
 * Reads a notice reply as three strings in this order: title, content and footer.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NoticeInfo extends NetRequest
{
	String title;
	String content;
	String footer;

	public NoticeInfo()
	{
		messageType = 924;
	}
	
	@Override
	public final void parseResponse(PropertyTable info, int state)
	{
		// Unlike the other parsers here, it does not check state and reads the "data" bytes on
		// every call.
		final byte[] data = info.getByteArray("data");
        final ByteReader reader = new ByteReader(data);
        this.title = reader.readString();
        this.content = reader.readString();
        this.footer = reader.readString();
	}
}
