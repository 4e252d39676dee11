/*
 * Builds a type 10002 request from an Event's five numbers, optionally followed by extra
 * arguments. It decodes the reply into ids, cost, duration, a level, an optional reason, a message
 * and a return code. applyState and applyStateWithArgs both overwrite the same five fields; only
 * the second turns the extra arguments on, and a later applyState turns them off again.
 */
package com.belleria.war2victory.net.roster;

import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class ActionPacket extends NetRequest {
	public int sourceId;
	public int targetId;
	public long duration;
	public int cost;
	public int quantity;
	private boolean useArgs;
	private Object[] args;
	public String reason;
	
	public int level;
	public String message;
	public int retCode;

	public ActionPacket() {
		messageType = 10002;
		useArgs = false;
	}


	@Override
	public final String describe() {
		StringBuilder builder = new StringBuilder();
		
		builder.append(messageType).append(',');
		builder.append(sourceId).append(',');
		builder.append(targetId).append(',');
		builder.append(duration).append(',');
		builder.append(cost).append(',');
		builder.append(quantity);
		
		// args is read only when useArgs is set, which applyStateWithArgs does after filling it,
		// e.g. 10002,1,2,30,5,1,abc.
		if (useArgs) {
			for (int index = 0; index < args.length; index++) {
				builder.append(',');
				builder.append(args[index]);
			}
		}
		
		return builder.toString();
	}

	@Override
	public final void parseResponse(PropertyTable table, int code) {
		switch (code) {
		case 1:
			byte[] data = table.getByteArray("data");
			ByteReader reader = new ByteReader(data);
			sourceId = reader.readInt();
			targetId = reader.readInt();
			cost = reader.readInt();
			duration = reader.readLong();
			level = reader.readByte();
			reason = null;
			
			// A level of -1 means a reason string comes before the message. Otherwise reason stays
			// null, so no stale value survives from an earlier reply.
			if (level == -1) {
				reason = reader.readString();
			}
			
			message = reader.readString();
			retCode = reader.readInt();
			break;
		default:
			break;
		}
	}

	public final void applyState(Event display) {
		sourceId = display.kind;
		targetId = display.mode;
		duration = display.value;
		cost = display.extra;
		quantity = display.icon;
		useArgs = false;
	}


	public final void applyStateWithArgs(Event event, Object... values) {
		this.sourceId = event.kind;
		this.targetId = event.mode;
		this.duration = event.value;
		this.cost = event.extra;
		this.quantity = event.icon;
		this.args = new Object[values.length];
		
		for (int index = 0; index < this.args.length; index++) {
			if (values[index] instanceof String) {
				// Strings are URL-encoded in place, so an array the caller passed in is changed
				// too; other objects are appended through their toString.
				values[index] = URLEncoder.encode((String) values[index]);
			}
			this.args[index] = values[index];
		}
		
		this.useArgs = true;
	}
}
