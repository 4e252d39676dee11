/*
 * Encodes the UnitStats in stats as one comma-separated line under type 1102, ending at honor; the
 * reply is ignored.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

public final class StatsPacket extends NetRequest {

	@Override
	public final String describe() {
		// stats must be set first; the order is type, id, unit type, camp, pairCount, the pairs,
		// then hp through honor.
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(',');
		sb.append(this.stats.id);
		sb.append(',');
		sb.append(this.stats.type);
		sb.append(',');
		sb.append(this.stats.camp);
		sb.append(',');
		sb.append(this.stats.pairCount);
		sb.append(',');

		// Only the first pairCount entries of keys and values are read, so both arrays must be at
		// least that long; a pairCount of 0 or less writes no pairs.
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
		return sb.toString();
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {}

	public UnitStats stats;

	public StatsPacket() {
		this.messageType = 1102;
	}
}
