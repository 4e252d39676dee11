/*
 * Sends the cooldown value set by setCooldown as messageType, the cooldown and a trailing comma;
 * parseResponse ignores the reply entirely.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

/** 请求冷却时间 */
public final class CooldownPacket extends NetRequest {
	private long cooldown;

	public CooldownPacket() {
		messageType = 1136;
	}

	@Override
	public final String describe() {
		return messageType + "," + cooldown + ",";
	}

	public final void setCooldown(long cooldown) {
		this.cooldown = cooldown;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
	}
}
