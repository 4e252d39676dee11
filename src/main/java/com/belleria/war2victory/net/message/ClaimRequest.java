/*
 * A request that holds only message type 929. Its parseResponse ignores every reply.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ClaimRequest extends NetRequest
{	
	public ClaimRequest()
	{
		messageType = 929;
	}
	
	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
