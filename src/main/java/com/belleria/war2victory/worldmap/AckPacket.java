/*
 * Declares message type 3002; its parseResponse does nothing with the reply, so the packet keeps
 * no reply state.
 */
package com.belleria.war2victory.worldmap;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class AckPacket extends NetRequest
{
	public AckPacket()
	{
		this.messageType = 3002;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status) { }
}
