/*
 * Carries a slot number and a kind byte that are set together. describe gives the type, the slot
 * and the kind, for example 926,2,1. Replies are ignored.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class SlotKindRequest extends NetRequest
{
	private byte	kind;
	private int		slot;

	public SlotKindRequest()
	{
		messageType = 926;
	}

	@Override
	public String describe()
	{
		return messageType + "," + slot + "," + kind;
	}

	public final void setSlotAndKind(int slot, byte kind)
	{
		this.slot = slot;
		this.kind = kind;
	}
	
	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
