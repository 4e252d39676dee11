/*
 * Carries a long unit id, described as the type and the id, for example 907,6 after setUnitId(6).
 * Nothing is read from replies.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class UnitIdRequest extends NetRequest
{
	private long	id;

	public UnitIdRequest()
	{
		messageType = 907;
	}

	@Override
	public String describe()
	{
		return messageType + "," + id;
	}
	
    public final void setUnitId(final long id)
    {
        this.id = id;
    }

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
