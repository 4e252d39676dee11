/*
 * Request 2117 whose reply is scanned only to find where the current game state sits in a server
 * list. parseResponse reads the header, then walks each row of type 0, 1, 4 or 5, reading every
 * field so the reader stays aligned. It discards everything except the index of the row whose key
 * matches the GameStatePacket obtained from NetManager.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class SelectionMessage extends NetRequest {
	public byte type;
	public int selectedIndex;
	public int flagA, count, flagB;
	private byte mode;
	public SelectionMessage() {
		messageType = 2117;
	}

	@Override
	public final String describe() {
		return messageType + "," + mode + ","
				+ 20;
	}

	public final void setMode(byte mode) {
		this.mode = mode;
	}

	@Override
	public final void parseResponse(PropertyTable response, int type) {
		// The packet is fetched on every call, even for replies that are then ignored; its fields
		// are read only inside the row loops.
		GameStatePacket sub = (GameStatePacket) NetManager.getInstance().getPacket(206);
		switch (type) {
			case 1: {
				byte[] data = response.getByteArray("data");
				ByteReader reader = new ByteReader(data);
				this.type = reader.readByte();
				this.flagA = reader.readInt();
				this.flagB = reader.readInt();
				this.count = reader.readInt();
				// Types 2, 3 and any other value without a case change only the header fields.
				switch (this.type) {
					case 0: {
						for (int i = 0; i < count; ++i) {
							long serverTime = reader.readLong();
							reader.readInt();
							// For types 0 and 5 the key is the leading long, matched against
							// serverTime. Later matches overwrite earlier ones, and with no match
							// selectedIndex keeps its old value.
							if (sub.serverTime == serverTime) {
								this.selectedIndex = i;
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
						for (int i = 0; i < count; ++i) {
							// Types 1 and 4 key on a leading int matched against createdTime
							// instead. Example: createdTime 500 and rows starting 300, 500 give
							// selectedIndex 1.
							int createdTime = reader.readInt();
							reader.readInt();
							if (sub.createdTime == createdTime) {
								this.selectedIndex = i;
							}
							
							reader.readInt();
							reader.readString();
							reader.readString();
							reader.readInt();
							reader.readLong();
							reader.readByte();
						}
						break;
					}
					case 4: {
						for (int i = 0; i < count; ++i) {
							int createdTime = reader.readInt();
							reader.readInt();
							if (sub.createdTime == createdTime) {
								this.selectedIndex = i;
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
						for (int i = 0; i < count; ++i) {
							long serverTime = reader.readLong();
							reader.readInt();
							if (sub.serverTime == serverTime) {
								this.selectedIndex = i;
							}
							
							reader.readInt();
							reader.readString();
							reader.readString();
							reader.readInt();
							reader.readInt();
						}
						break;
					}
				}
			}
		}
	}

}
