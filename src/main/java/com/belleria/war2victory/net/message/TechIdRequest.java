/*
 * Carries a long tech id, described as the type and the id, for example 922,4 after setTechId(4).
 * Nothing is read from replies.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TechIdRequest extends NetRequest
{
	private long	id;

	public TechIdRequest()
	{
		messageType = 922;
	}

	@Override
	public String describe()
	{
		return messageType + "," + id;
	}

	public final void setTechId(final long id)
	{
		this.id = id;
	}

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
