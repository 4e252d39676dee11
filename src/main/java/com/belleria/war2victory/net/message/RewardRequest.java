/*
 * Carries a long reward id, described as the type and the id, for example 933,12. On state 1 it
 * reads a single kind byte from the reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class RewardRequest extends NetRequest
{
	public byte		kind;
	private long	id;

	public RewardRequest()
	{
		messageType = 933;
	}

	@Override
	public String describe()
	{
		return messageType + "," + id;
	}

	public final void setRewardId(long id)
	{
		this.id = id;
	}

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{
		switch (state)
		{
			case 1:
			{
				byte[] data = info.getByteArray("data");
				ByteReader reader = new ByteReader(data);
				// Only one byte value is read. Anything after it in the data is left unread, and
				// other states leave kind unchanged.
				kind = reader.readByte();
			}
			break;
		}
	}
}
