/*
 * Sends request type 708 built from a NoticeEntry, and decodes a reply that holds one result int
 * into code. copyFrom fills the request fields and URL-encodes the entry's text into info.
 * describe then joins the fields with commas and a trailing comma.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.game.notice.NoticeEntry;

import java.net.URLEncoder;

public final class SelectMessage extends NetRequest {
	public long time;
	public int count;
	public long expire;
	public Byte tag;
	public String info;
	public int code;

	public SelectMessage()
	{
		this.messageType = 708;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append((new StringBuilder()).append(time).toString());
		sb.append(",");
		sb.append((new StringBuilder()).append(count).toString());
		sb.append(",");
		sb.append((new StringBuilder()).append(expire).toString());
		sb.append(",");
		// A null tag is appended as the text null.
		sb.append((new StringBuilder()).append(tag).toString());
		sb.append(",");
		sb.append((new StringBuilder()).append(info).toString());
		sb.append(",");
		return sb.toString();
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		switch (code) {
		default:
			break;
		// Code -2 stores the server's ErrInfo string as errorMessage; this is skipped when the
		// table is null.
		case -2:
			if(pt != null)
                errorMessage = pt.getString("ErrInfo");
            break;
		case 1:
			byte data[] = pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			this.code = br.readInt();
			break;
		}
	}

	public void copyFrom(NoticeEntry entry)
    {
        time = entry.time;
        count = entry.kind;
        expire = entry.subKind;
        tag = entry.read;
        // URLEncoder escapes commas and other reserved characters, so the encoded text cannot add
        // separators to the comma-joined description.
        info = URLEncoder.encode(entry.text);
    }
}
