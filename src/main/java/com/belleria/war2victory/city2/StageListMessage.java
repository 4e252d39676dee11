/*
 * Request 2115 that reads a server list in one of several layouts and records the position of the
 * row whose id equals selectedId. The three lists are created in the constructor and only cleared
 * before refilling, so they are never null and keep their identity across replies. Layouts 0, 1, 4
 * and 5 are skimmed without keeping rows, while layouts 2, 3 and 7 also store their rows. Layout 6
 * and any other code update only the header.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.listpacket.SlotData;

import java.util.ArrayList;

public final class StageListMessage extends NetRequest {
	/**
	 * Fixed final field of describe; parsing never reads it.
	 */
	private final int length = 20;
	public byte typeCode;
	public int flagA;    public int flagB;    public int itemCount;
	public ArrayList entries;
	public ArrayList records;    public ArrayList slots;    public byte stateCode;
	/**
	 * selectedId is set by the caller before the reply arrives; each layout compares it against
	 * one id per row.
	 */
	public int selectedId;
	public byte level;
	public int selectedIndex;

	public StageListMessage() {
		messageType = 2115;
		entries = new ArrayList();
		records = new ArrayList();
		slots = new ArrayList();
	}

	@Override
	public final String describe() {
		return messageType + "," + stateCode + ","
				+ selectedId + "," + level + ","
				+ length;
	}

	@Override
	public final void parseResponse(PropertyTable response, int type) {
		switch (type) {
			case 1: {
				byte[] data = response.getByteArray("data");
				ByteReader reader = new ByteReader(data);
				typeCode = reader.readByte();
				flagA = reader.readInt();
				flagB = reader.readInt();
				itemCount = reader.readInt();
				
				// selectedIndex is never reset here, so if no row matches it keeps the value from
				// an earlier reply, and when several rows match the last one wins. Example:
				// selectedId 42 and row ids 7, 42, 42 give selectedIndex 2.
				switch (typeCode) {
					case 0: {
						for (int i = 0; i < itemCount; ++i) {
							reader.readLong();
							// In the skimmed layouts the id is always the second field, after a
							// long in layouts 0 and 5 or an int in layouts 1 and 4.
							int index = reader.readInt();
							if (selectedId == index) {
								selectedIndex = i;
							}
							
							reader.readInt();
							reader.readString();
							reader.readString();
							reader.readByte();
							reader.readLong();
							reader.readByte();
							reader.readInt();
						}
						break;
					}
					case 1: {
						for (int i = 0; i < itemCount; ++i) {
							reader.readInt();
							int index = reader.readInt();
							if (selectedId == index) {
								selectedIndex = i;
							}
							
							reader.readInt();
							reader.readString();
							reader.readString();
							reader.readInt();
							reader.readLong();
							reader.readInt();
						}
						break;
					}
					case 2: {
						records.clear();
						for (int i = 0; i < itemCount; ++i) {
							BuildingRecord record = new BuildingRecord();
							record.kind = reader.readInt();
							if (selectedId == record.kind) {
								selectedIndex = i;
							}
							
							record.title = reader.readString();
							record.cost = reader.readInt();
							record.duration = reader.readInt();
							record.amount = reader.readInt();
							record.rank = reader.readInt();
							// The flag byte goes into flagA, and rows land in records in reply
							// order.
							record.flagA = reader.readByte();
							records.add(record);
						}
						break;
					}
					case 3: {
						// Layout 3 fills entries, not slots, reading each SlotData field by hand
						// in this order.
						this.entries.clear();
						for (int i = 0; i < itemCount; ++i) {
							SlotData slot = new SlotData();
							slot.id = reader.readInt();
							slot.name = reader.readString();
							slot.title = reader.readString();
							slot.desc = reader.readString();
							slot.min = reader.readInt();
							slot.max = reader.readInt();
							slot.step = reader.readInt();
							if (selectedId == slot.id) {
								selectedIndex = i;
							}
							this.entries.add(slot);
						}
						break;
					}
					case 4: {
						for (int i = 0; i < itemCount; ++i) {
							reader.readInt();
							int index = reader.readInt();
							if (selectedId == index) {
								selectedIndex = i;
							}
							
							reader.readInt();
							reader.readString();
							reader.readString();
							reader.readInt();
							reader.readInt();
							reader.readInt();
						}
						break;
					}
					case 5: {
						for (int i = 0; i < itemCount; ++i) {
							reader.readLong();
							int index = reader.readInt();
							if (selectedId == index) {
								selectedIndex = i;
							}
							
							reader.readInt();
							reader.readString();
							reader.readString();
							reader.readInt();
							reader.readInt();
						}
						break;
					}
					case 7: {
						slots.clear();
						for (int i = 0; i < itemCount; ++i) {
							// Layout 7 reads five fields per ResourceEntry, with no rank, and
							// stores them in slots.
							ResourceEntry entry = new ResourceEntry();
							entry.playerId = reader.readLong();
							entry.entryId = reader.readInt();
							entry.name = reader.readString();
							entry.level = reader.readInt();
							entry.points = reader.readInt();
							if (selectedId == entry.entryId) {
								selectedIndex = i;
							}
							slots.add(entry);
						}
						break;
					}
				}
			}
		}
	}

}
