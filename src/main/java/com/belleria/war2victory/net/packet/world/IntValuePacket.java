/*
 * Sends one integer set through setValue(); describe() formats it as the message type and the
 * value, for example "1837,5" after setValue(5). parseResponse ignores every reply.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class IntValuePacket
extends NetRequest {
	private int value;
	
	public IntValuePacket() {
		messageType = 1837;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + value;
	}
	
	public final void setValue(int newValue) {
		value = newValue;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable,int result) {
		/* empty */
	}
}
