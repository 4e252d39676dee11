/*
 * Requests city data by sending only messageType and version, and decodes the reply into the
 * CityDetail created with the packet. The same CityDetail is refilled on every reply, so anyone
 * holding the reference sees the new values. Fields are read in a fixed wire order: scores, each
 * side's name, rank, min value and variant, hints, terrain, panel bounds, countdown and note, then
 * the two stat lists.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message2.CityStats;

/** 城市数据 */
public final class CityInfoPacket extends NetRequest {
	public CityDetail detail;
	public long version;

	public CityInfoPacket() {
		messageType = 1148;
		// Created once per packet and handed this packet; parseResponse never replaces the object,
		// it only overwrites its fields.
		detail = new CityDetail(this);
	}

	@Override
	public final String describe() {
		return messageType + "," + version;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		switch (offset) {
		case 1:
			byte[] temp = pt.getByteArray("data");
			ByteReader byteReader = new ByteReader(temp);
			CityDetail cityDetail = detail;
			// Both lists are cleared before reading, so after a parse they hold only entries from
			// this reply and not ones left over from an earlier reply.
			cityDetail.leftStats.clear();
			cityDetail.rightStats.clear();
			cityDetail.finished = byteReader.readInt();
			cityDetail.stageIndex = byteReader.readInt();
			cityDetail.maxHp = byteReader.readInt();
			cityDetail.leftScore = byteReader.readInt();
			cityDetail.rightScore = byteReader.readInt();
			cityDetail.leftName = byteReader.readString();
			cityDetail.leftRank = byteReader.readInt();
			cityDetail.leftMinValue = byteReader.readInt();
			cityDetail.leftVariant = byteReader.readInt();
			cityDetail.rightName = byteReader.readString();
			cityDetail.rightRank = byteReader.readInt();
			cityDetail.rightMinValue = byteReader.readInt();
			cityDetail.rightVariant = byteReader.readInt();
			cityDetail.leftHint = byteReader.readString();
			cityDetail.terrainType = byteReader.readInt();
			cityDetail.terrainLevel = byteReader.readInt();
			cityDetail.side = byteReader.readInt();
			cityDetail.rightHint = byteReader.readString();
			cityDetail.panelX = byteReader.readInt();
			cityDetail.panelY = byteReader.readInt();
			cityDetail.panelWidth = byteReader.readInt();
			cityDetail.panelHeight = byteReader.readInt();
			cityDetail.countdownMillis = byteReader.readInt();
			cityDetail.note = byteReader.readString();
			cityDetail.leftStatCount = byteReader.readInt();
			// leftStatCount CityStats entries follow, each read by CityStats.read. A count of 0 or
			// less adds none.
			for (int i = 0; i < cityDetail.leftStatCount; i++) {
				CityStats cityStats = new CityStats();
				cityStats.read(byteReader);
				cityDetail.leftStats.add(cityStats);
			}
			// The right count sits after every left entry, so the left loop must consume each
			// entry completely before this read.
			cityDetail.rightStatCount = byteReader.readInt();
			for (int i = 0; i < cityDetail.rightStatCount; i++) {
				CityStats cityStats = new CityStats();
				cityStats.read(byteReader);
				cityDetail.rightStats.add(cityStats);
			}
			// endFlag is the final byte and comes after both lists.
			cityDetail.endFlag = byteReader.readByte();
			break;
		default:
			break;
		}
	}
}
