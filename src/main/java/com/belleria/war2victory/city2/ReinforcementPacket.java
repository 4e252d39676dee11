/*
 * Requests reinforcement entries under message type 2114 and reads them into MapEntry objects. Two
 * setters keep the selection consistent. setTargetAndSlot stores a target index and clears the
 * label; setLabelAndSlot stores a label and resets the target to -1; both set slotIndex. The
 * constructor starts from target -1, slot -1 and an empty label.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.MapEntry;

import java.util.ArrayList;

public final class ReinforcementPacket extends NetRequest
{
	public int count;

	public String label;

	private int targetIndex;

	public int slotIndex;

	public int mode;

	public ArrayList units;

	public int kind;

	public int version;

	public ReinforcementPacket()
	{
		this.targetIndex = -1;
		this.label = "";
		this.slotIndex = -1;
		this.messageType = 2114;
	}

	@Override
	public final String describe()
	{
		return messageType + "," + this.mode + ",20";
	}

	public final void setTargetAndSlot(int target, int slot)
	{
		this.targetIndex = target;
		this.label = "";
		this.slotIndex = slot;
	}

	public final void setLabelAndSlot(String text, int slot)
	{
		this.label = text;
		this.targetIndex = -1;
		this.slotIndex = slot;
	}

	@Override
	public final void parseResponse(PropertyTable response, int status)
	{
		// Only status 1 reads data. The header is version, kind, then count, and units is replaced
		// with a new list of count entries.
		switch(status) {
			case 1:
				byte[] data = response.getByteArray("data");
				ByteReader reader = new ByteReader(data);
 				this.version = reader.readInt();
 				this.kind = reader.readInt();
 				this.count = reader.readInt();
 				this.units = new ArrayList(this.count);

				for(int i = 0; i < count; i++) {
					MapEntry entry = new MapEntry();
					// Each entry reads posY before posX, then count, two strings, an int, a long,
					// a byte and an int.
					entry.posY = reader.readInt();
					entry.posX = reader.readInt();
					entry.count = reader.readInt();
					entry.label = reader.readString();
					entry.tag = reader.readString();
					entry.ownerId = reader.readInt();
					entry.time = reader.readLong();
					entry.flag = reader.readByte();
					entry.param = reader.readInt();
					this.units.add(entry);
				}
		}

	}

	public final int getTargetIndex()
	{
		return this.targetIndex;
	}
}
