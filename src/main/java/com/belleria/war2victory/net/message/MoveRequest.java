/*
 * Carries a target id and a direction byte. describe puts them after the type, target first, for
 * example 934,15,2. Replies are not parsed.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class MoveRequest extends NetRequest
{
	private byte	direction;
	private long	targetId;

	public MoveRequest()
	{
		messageType = 934;
	}

	@Override
	public String describe()
	{
		return messageType + "," + targetId + "," + direction;
	}

	/**
	 * Both values are set together. Until this is called describe yields 934,0,0.
	 */
	public final void setTargetAndDirection(long targetId, byte direction)
	{
		this.targetId = targetId;
		this.direction = direction;
	}

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
