/*
 * Carries a long item id, described as the type and the id, for example 906,3 after setItemId(3).
 * Nothing is read from replies.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ItemIdRequest extends NetRequest
{
	private long	id;

	public ItemIdRequest()
	{
		messageType = 906;
	}

	@Override
	public String describe()
	{
		return messageType + "," + id;
	}
	
    public final void setItemId(final long id) {
        this.id = id;
    }

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
