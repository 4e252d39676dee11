package com.belleria.war2victory.net.protocol.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/**
 * Action 991 of the mission pages: a kind, the target, the chosen item or card, a flag and a slot.
 * The reply carries only its status.
 */
public final class ActionMessage extends NetRequest {
	private int kind;
	private long targetId;
	private long itemId;
	private int flag;
	private int slot;

	public ActionMessage() {
		this.messageType = 991;
	}

	public final void setParams(int kind, long targetId, long itemId, int flag, int slot) {
		this.kind = kind;
		this.targetId = targetId;
		this.itemId = itemId;
		this.flag = flag;
		this.slot = slot;
	}

	@Override
	public final String describe() {
		return this.messageType + "," + this.kind + "," + this.targetId + "," + this.itemId + "," + this.flag + ","
				+ this.slot;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int code) {}
}
