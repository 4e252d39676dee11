/*
 * Builds request 2116 and decodes its reply into typed lists. configure stores a mode, a
 * URL-encoded name and a flag. describe joins these with the fixed length 20 into a
 * comma-separated string. parseResponse acts only on response type 1: it reads a header from the
 * "data" bytes, and the header's type byte picks the one list field that is rebuilt from count
 * records. All other lists keep whatever earlier replies left in them. Type 2 also copies its rows
 * into list as BuildingRecord objects.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.listpacket.SlotData;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.packet.world.UnitInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class CityDataMessage extends NetRequest {
	/**
	 * Fixed value sent as the last field of describe; parsing never reads it.
	 */
	private final int length = 20;
	public byte type;
	public int flagA, count, flagB;
	public ArrayList items; // used by TYPE 0
	public ArrayList entries; // used by TYPE 6
	public ArrayList unitsA; // used by TYPE 3
	public ArrayList unitsB; // used by TYPE 2
	public ArrayList unitsC; // used by TYPE 7
	public ArrayList unitsE; // used by TYPE 4
	public ArrayList unitsD; // used by TYPE 1
	public List slots; // used by TYPE 8

	public byte mode;
	public String name;
	/**
	 * list is reused across type-2 replies: it is created once and then cleared, so a caller
	 * holding it sees its contents replaced in place.
	 */
	public byte flag;    public List list;
	public CityDataMessage() {
		messageType = 2116;
	}

	@Override
	public final String describe() {
		return messageType + "," + mode + "," + name + ","
				+ flag + "," + length;
	}

	public final void configure(byte mode, String name, byte flag) {
		// Encoding turns commas into escape sequences, so a name cannot add extra fields to the
		// comma-separated describe string.
		this.name = URLEncoder.encode(name);
		this.mode = mode;
		this.flag = flag;
	}

	/**
	 * Any response type other than 1 is ignored and leaves every field unchanged. Each read
	 * advances through the bytes, so the order of reads must match the reply layout exactly; one
	 * extra or missing read misaligns every later value.
	 */
	@Override
	public final void parseResponse(PropertyTable response, int type) {
		switch (type) {
			case 1: {
				byte[] data = response.getByteArray("data");
				ByteReader reader = new ByteReader(data);
				this.type = reader.readByte();
				this.flagA = reader.readInt();
				// The header order on the wire is type, flagA, flagB, count, which differs from
				// the order the fields are declared in.
				this.flagB = reader.readInt();
				this.count = reader.readInt();
				// Type 5 and any other value without a case change only the header fields.
				switch (this.type) {
					case 0: {
						this.items = new ArrayList();
						// A count of zero or less runs no iterations and leaves an empty list.
						for (int i = 0; i < this.count; ++i) {
							TroopEntry entry = new TroopEntry();
							entry.readFrom(reader);
							this.items.add(entry);
						}
						break;
					}
					case 8: {
						this.slots = new ArrayList();
						for (int i = 0; i < this.count; ++i) {
							GuildRecord record = new GuildRecord();
							record.id = reader.readLong();
							record.level = reader.readInt();
							record.name = reader.readString();
							record.ownerName = reader.readString();
							record.members = reader.readInt();
							record.notice = reader.readString();
							this.slots.add(record);
						}
						break;
					}
					case 6: {
						this.entries = new ArrayList();
						for (int i = 0; i < this.count; ++i) {
							RecordEntry record = new RecordEntry();
							record.id = reader.readLong();
							record.time = reader.readLong();
							record.name = reader.readString();
							record.label = reader.readString();
							record.value = reader.readLong();
							this.entries.add(record);
						}
						break;
					}
					case 7: {
						this.unitsC = new ArrayList();
						for (int i = 0; i < count; ++i) {
							ResourceEntry entry = new ResourceEntry();
							entry.playerId = reader.readLong();
							entry.entryId = reader.readInt();
							entry.name = reader.readString();
							entry.level = reader.readInt();
							entry.points = reader.readInt();
							entry.rank = reader.readInt();
							this.unitsC.add(entry);
						}
						break;
					}
					case 4: {
						this.unitsE = new ArrayList();
						for (int i = 0; i < this.count; ++i) {
							// Type 4 rows fill width, extra, type and height, while type 1 rows
							// fill posX, tag, time, flag and param. Both layouts share posY,
							// count, label and ownerId.
							MapEntry entry = new MapEntry();
							entry.posY = reader.readInt();
							entry.width = reader.readInt();
							entry.count = reader.readInt();
							entry.label = reader.readString();
							entry.extra = reader.readString();
							entry.ownerId = reader.readInt();
							entry.type = reader.readInt();
							entry.height = reader.readInt();
							this.unitsE.add(entry);
						}
						break;
					}
					case 3: {
						this.unitsA = new ArrayList();
						for (int i = 0; i < this.count; ++i) {
							SlotData slot = new SlotData();
							slot.readFrom(reader);
							this.unitsA.add(slot);
						}
						break;
					}
					case 1: {
						this.unitsD = new ArrayList();
						for (int i = 0; i < this.count; ++i) {
							MapEntry entry = new MapEntry();
							entry.posY = reader.readInt();
							entry.posX = reader.readInt();
							entry.count = reader.readInt();
							entry.label = reader.readString();
							entry.tag = reader.readString();
							entry.ownerId = reader.readInt();
							entry.time = reader.readLong();
							entry.flag = reader.readByte();
							entry.param = reader.readInt();
							this.unitsD.add(entry);
						}
						break;
					}
					case 2: {
						this.unitsB = new ArrayList();
						for (int i = 0; i < this.count; ++i) {
							UnitInfo info = new UnitInfo();
							info.kind = reader.readInt();
							info.title = reader.readString();
							info.cost = reader.readInt();
							info.duration = reader.readInt();
							info.amount = reader.readInt();
							info.rank = reader.readInt();
							info.flag = reader.readByte();
							this.unitsB.add(info);
						}

						// The copy runs only after all rows are read, so after a type-2 reply
						// unitsB and list have the same length and order.
						if (this.list == null) {
							this.list = new ArrayList(this.unitsB.size());
						} else {
							this.list.clear();
						}
						for (int i = 0; i < this.unitsB.size(); ++i) {
							BuildingRecord building = new BuildingRecord();
							UnitInfo unit = (UnitInfo) this.unitsB.get(i);
							building.kind = unit.kind;
							building.title = unit.title;
							building.cost = unit.cost;
							building.amount = unit.amount;
							building.duration = unit.duration;
							building.rank = unit.rank;
							building.flagA = (byte) unit.flag;
							this.list.add(building);
						}
						break;
					}
				}
			}
		}
	}

}
