/*
 * Carries a long mission id, described as the type and the id, for example 932,8 after
 * setMissionId(8). Nothing is read from replies.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class MissionIdRequest extends NetRequest
{
	private long	id;

	public MissionIdRequest()
	{
		messageType = 932;
	}

	@Override
	public String describe()
	{
		return messageType + "," + id;
	}
	
	public final void setMissionId(final long id)
	{
		this.id = id;
	}

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
