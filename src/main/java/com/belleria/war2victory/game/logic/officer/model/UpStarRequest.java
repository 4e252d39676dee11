package com.belleria.war2victory.game.logic.officer.model;

import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.notice.Event;

/**
 * One officer star-up order: the officer (key) and what pays for it, either a held task unit
 * (slot) or a roster-priced payment (unit).
 */
public final class UpStarRequest {
	public long key;
	public Unit slot;
	public Event unit;
}
