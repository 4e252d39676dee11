/*
 * Sends a kind, a count and a list of longs under type 2003 as one comma-separated line; the reply
 * is ignored.
 */
package com.belleria.war2victory.io.packet.slotpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;

public final class ValuesPacket extends NetRequest {

	@Override
	public final String describe() {
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(',');
		sb.append(this.kind);
		sb.append(',');
		// count is written as given and need not equal values.length, which alone drives the loop.
		sb.append(this.count);

		// values must be set first; kind 1, count 2 and values 5, 6 give 2003,1,2,5,6.
		for(int t = 0; t < this.values.length; ++t) {
			sb.append(',');
			sb.append(this.values[t]);
		}

		return sb.toString();
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {}

	public byte kind;
	public int count;
	public long[] values;

	public ValuesPacket() {
		this.messageType = 2003;
	}

	public final void setValues(byte kind, int count, long ... values) {
		this.kind = kind;
		this.count = count;
		// The varargs array is stored as passed, so a caller that hands in its own array and later
		// changes it changes what describe writes.
		this.values = values;
	}

}
