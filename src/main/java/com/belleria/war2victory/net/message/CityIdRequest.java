/*
 * Carries an int city id, described as the type and the id, for example 913,5 after setCityId(5).
 * The reply body is not read.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CityIdRequest extends NetRequest
{
	private int	id;

	public CityIdRequest()
	{
		messageType = 913;
	}

	@Override
	public String describe()
	{
		return messageType + "," + id;
	}

	public final void setCityId(int id)
	{
		this.id = id;
	}

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
