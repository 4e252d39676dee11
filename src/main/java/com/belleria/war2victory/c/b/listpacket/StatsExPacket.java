/*
 * Encodes the UnitStats in stats as one comma-separated line under type 1133, and the reply is
 * ignored. The field layout matches StatsPacket's and then adds lv, star, slot and sum.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

public final class StatsExPacket extends NetRequest {

	@Override
	public final String describe() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(',');
		// stats must be assigned before describe, as nothing in this class creates it.
		sb.append(this.stats.id);
		sb.append(',');
		sb.append(this.stats.type);
		sb.append(',');
		sb.append(this.stats.camp);
		sb.append(',');
		sb.append(this.stats.pairCount);
		sb.append(',');

		// keys and values need at least pairCount entries; with pairCount 2 this writes
		// k0,v0,k1,v1, each followed by a comma, and a pairCount of 0 or less writes no pairs.
		for(int t = 0; t < this.stats.pairCount; ++t) {
			sb.append(this.stats.keys[t]);
			sb.append(',');
			sb.append(this.stats.values[t]);
			sb.append(',');
		}

		sb.append(this.stats.hp);
		sb.append(',');
		sb.append(this.stats.mp);
		sb.append(',');
		sb.append(this.stats.rank);
		sb.append(',');
		sb.append(this.stats.grade);
		sb.append(',');
		sb.append(this.stats.exp);
		sb.append(',');
		sb.append(this.stats.race);
		sb.append(',');
		sb.append(this.stats.atk);
		sb.append(',');
		sb.append(this.stats.gold);
		sb.append(',');
		sb.append(this.stats.coin);
		sb.append(',');
		sb.append(this.stats.gem);
		sb.append(',');
		sb.append(this.stats.token);
		sb.append(',');
		sb.append(this.stats.honor);
		sb.append(',');
		sb.append(this.stats.lv);
		sb.append(',');
		sb.append(this.stats.star);
		sb.append(',');
		sb.append(this.stats.slot);
		sb.append(',');
		// The line ends with sum and no trailing comma.
		sb.append(this.stats.sum);
		return sb.toString();
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {}

	public UnitStats stats;

	public StatsExPacket() {
		this.messageType = 1133;
	}
}
