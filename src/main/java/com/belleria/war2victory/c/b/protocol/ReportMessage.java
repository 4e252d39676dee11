/*
 * Decodes the reply to request type 703. The reply holds a type int, a short-counted list of Unit
 * records each parsed by Unit's reader constructor, a code, a block present only when the code is
 * not negative, and a closing message string.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class ReportMessage extends NetRequest {
	public String name;
	public int code;
	public int count;
	public int type;
	public String message;
	public byte flag;
	public short size;
	public String title;
	public int index;
	public ArrayList list;

	public ReportMessage()
	{
		list = new ArrayList();
		this.messageType = 703;
	}

	@Override
	public void parseResponse(PropertyTable pt, int responseCode){
		switch (responseCode){
		default:
			break;
		case 1:
			ByteReader br = new ByteReader(pt.getByteArray("data"));
			type = br.readInt();
			// Every type value, listed or not, reads the same short count and Unit list, so list
			// is cleared and refilled on each reply.
			switch(type){
			default:
				size = br.readShort();
				list.clear();
				for(int i = 0; i < size; i++)
				{
					Unit unit = new Unit(br);
					list.add(unit);
				}

				break;

			case 26:
			case 27:
			case 28:
			case 29:
			case 30:
			case 31:
			case 32:
			case 33:
			case 34:
			case 43:
			case 44:
				size = br.readShort();
				list.clear();
				for(int i = 0; i < size; i++)
				{
					Unit unit = new Unit(br);
					list.add(unit);
				}

				break;
			}
			code = br.readInt();
			// When code is negative, the title through count values are absent from the payload
			// and keep their earlier values; message is read either way.
			if(code >= 0)
			{
				title = br.readString();
				name = br.readString();
				index = br.readInt();
				flag = br.readByte();
				count = br.readInt();
			}
			message = br.readString();
			break;			

		}
	}
	
}
