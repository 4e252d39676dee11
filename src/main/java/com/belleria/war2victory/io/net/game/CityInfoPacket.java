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
		// detail is created once and reused, so anyone holding it sees every later reply.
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
			// Both lists are cleared first, so a repeated reply replaces their entries instead of
			// appending to them.
			cityDetail.upgrades.clear();
			cityDetail.soldiers.clear();
			// Fields are read strictly in wire order, with strings and ints mixed. Moving any line
			// misreads everything after it.
			cityDetail.id = byteReader.readInt();
			cityDetail.type = byteReader.readInt();
			cityDetail.x = byteReader.readInt();
			cityDetail.y = byteReader.readInt();
			cityDetail.level = byteReader.readInt();
			cityDetail.factionId = byteReader.readString();
			cityDetail.allianceId = byteReader.readInt();
			cityDetail.roleId = byteReader.readInt();
			cityDetail.lastOccupyTime = byteReader.readInt();
			cityDetail.riceStorage = byteReader.readString();
			cityDetail.grainStorage = byteReader.readInt();
			cityDetail.grainProtection = byteReader.readInt();
			cityDetail.woodStorage = byteReader.readInt();
			cityDetail.woodNote = byteReader.readString();
			cityDetail.woodProtection = byteReader.readInt();
			cityDetail.ironStorage = byteReader.readInt();
			cityDetail.ironProtection = byteReader.readInt();
			cityDetail.moneyStorage = byteReader.readString();
			cityDetail.moneyProtection = byteReader.readInt();
			cityDetail.soulStorage = byteReader.readInt();
			cityDetail.soulProtection = byteReader.readInt();
			cityDetail.materialStorage = byteReader.readInt();
			cityDetail.materialProtection = byteReader.readInt();
			cityDetail.breakthroughTokens = byteReader.readString();
			cityDetail.upgradeCount = byteReader.readInt();
			// upgradeCount CityStats entries follow, each read by CityStats.read. A count of 0 or
			// less adds none.
			for (int i = 0; i < cityDetail.upgradeCount; i++) {
				CityStats cityStats = new CityStats();
				cityStats.read(byteReader);
				cityDetail.upgrades.add(cityStats);
			}
			cityDetail.soldierCount = byteReader.readInt();
			for (int i = 0; i < cityDetail.soldierCount; i++) {
				CityStats cityStats = new CityStats();
				cityStats.read(byteReader);
				cityDetail.soldiers.add(cityStats);
			}
			// rewardState is the final byte and comes after both lists.
			cityDetail.rewardState = byteReader.readByte();
			break;
		default:
			break;
		}
	}
}
