/*
 * Task record whose fields default to -1 or empty, with entries null, until a task reply with
 * state 1 fills them.
 */
package com.belleria.war2victory.io.net.game;

import java.util.List;

public final class RecordData {
	public int count;
	public List entries;
	public int id;
	public String name;
	public long timestamp;
	public int type;
	public int value;
	public RecordData() {
		this.id = -1;
		timestamp = -1L;
		type = -1;
		name = "";
		value = -1;
	}
}
