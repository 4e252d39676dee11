/*
 * Carries a long building id. describe joins the message type and the id with a comma, for example
 * 908,42 after setBuildingId(42). Replies are not read.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class BuildingIdRequest extends NetRequest
{
	private long	id;

	public BuildingIdRequest()
	{
		messageType = 908;
	}

	@Override
	public String describe()
	{
		// Before setBuildingId is called the id is 0, which gives 908,0.
		return messageType + "," + id;
	}
	
    public final void setBuildingId(final long id)
    {
        this.id = id;
    }

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
