/*
 * Reads a message-type 2608 reply: a count followed by that many RewardEntry rows of label and
 * expiry time, with no trailing total.
 */
package com.belleria.war2victory.inventory;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RewardSummaryPacket extends NetRequest
{
	int count;
	ArrayList entries;

	public RewardSummaryPacket()
	{
		this.messageType = 2608;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		switch(status) {
			case 1:
				byte[] packetData = response.getByteArray("data");
				ByteReader reader = new ByteReader(packetData);
				this.count = reader.readInt();
				// entries is replaced on each status-1 reply and is not pre-sized; any other
				// status keeps the previous count and list.
				this.entries = new ArrayList();

				for(int i = 0; i < this.count; i++) {
					RewardEntry entry = new RewardEntry();
					entry.label = reader.readString();
					entry.expireTime = reader.readLong();
					this.entries.add(entry);
				}
		}
	}
}
