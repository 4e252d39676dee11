/*
 * Requests a profile and decodes a fixed-layout reply into public fields. describe() sends only
 * the message type and lastUpdate, for example "1831,0" by default. On result 1, parseResponse
 * reads longs, ints and three strings in the exact order of the wire format.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ProfileInfoPacket
extends NetRequest {
	/**
	 * describe() sends this value but parseResponse never fills it, so it keeps whatever the
	 * caller assigns.
	 */
	public long lastUpdate;
	public long profileId;
	public long joinTime;
	public int level;
	public int vipLevel;
	public int rank;
	public int prestige;
	public int region;
	public String name;
	public int avatarId;
	public int frameId;
	public String signature;
	public int titleId;
	public String bio;
	public int score;
	public int wins;
	public int losses;
	public int draws;
	public int streak;
	public int best;
	public int medal;
	public int badge;
	
	public ProfileInfoPacket() {
		messageType = 1831;
	}
	
	@Override
	public final String describe() {
		return messageType + "," + lastUpdate;
	}
	
	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
			case 1 :
				byte[] data = propertytable.getByteArray("data");
				ByteReader bytereader = new ByteReader(data);
				profileId = bytereader.readLong();
				level = bytereader.readInt();
				vipLevel = bytereader.readInt();
				rank = bytereader.readInt();
				prestige = bytereader.readInt();
				region = bytereader.readInt();
				// On the wire, joinTime sits between region and name even though it is declared
				// with the other longs. Moving this read would shift every field after it.
				joinTime = bytereader.readLong();
				name = bytereader.readString();
				avatarId = bytereader.readInt();
				frameId = bytereader.readInt();
				signature = bytereader.readString();
				titleId = bytereader.readInt();
				bio = bytereader.readString();
				score = bytereader.readInt();
				wins = bytereader.readInt();
				losses = bytereader.readInt();
				draws = bytereader.readInt();
				streak = bytereader.readInt();
				best = bytereader.readInt();
				medal = bytereader.readInt();
				badge = bytereader.readInt();
				break;
		}
	}
}
