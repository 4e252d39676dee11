/*
 * Carries a long hero id, described as the type and the id, for example 923,7 after setHeroId(7).
 * Nothing is read from replies.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class HeroIdRequest extends NetRequest
{
	private long	id;

	public HeroIdRequest()
	{
		messageType = 923;
	}

	@Override
	public String describe()
	{
		return messageType + "," + id;
	}
	
	public final void setHeroId(final long id) {
        this.id = id;
    }

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{
	}
}
