/*
 * Sends type 308 with an optional int list and decodes a reply holding a team of Detail records.
 * describe writes the type, and when count is positive also count and every item, with the static
 * serializing flag raised while it runs. On result code 1 each member starts with level, gold,
 * silver and camp; level 50 and above then branches on state, lower levels branch on kind and end
 * with gender. The decoded array is appended to GameData.teams rather than kept on the packet.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.game.map.GameData;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;

public final class TeamPacket extends NetRequest {
	/**
	 * Shared by all instances; set true at the start of describe and false again just before it
	 * returns.
	 */
	public static boolean serializing;
	private int count;
	private ArrayList items;

	@Override
	public final String describe() {
		serializing = true;
		StringBuffer sb = new StringBuffer();
		sb.append(this.messageType);
		// With count 0 or less the output is just the type number and items is not touched.
		if(this.count > 0) {
			sb.append(',');
			sb.append(this.count);
			sb.append(',');
			int size = this.items.size();
			int last = size - 1;

			// Items are Integer values joined without a trailing comma, so count 2 with items 4
			// and 9 gives 308,2,4,9; count is written as stored and need not match the list size.
			for(int t = 0; t < size; ++t) {
				sb.append(((Integer)this.items.get(t)).intValue());
				if(t < last) {
					sb.append(',');
				}
			}
		}

		serializing = false;
		return sb.toString();
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {
		switch(err) {
		case 1 :
			byte[] data =  pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			int team = br.readInt();
			// A team size of 0 or less, or above the byte length, adds nothing to GameData.teams.
			if(team > 0 && team <= data.length) {
				Detail[] dd = new Detail[team];
				for(int i = 0; i < team; ++i) {
					Detail de = new Detail();
					de.level = br.readByte();
					de.gold = br.readInt();
					de.silver = br.readInt();
					de.camp = br.readByte();
					if(de.level >= 50) {
						de.state = br.readByte();
						// State 1 and state 0 read different field sets; any other state reads
						// nothing more, so the next member starts right after state.
						if(de.state == 1) {
							de.exp = br.readInt();
							de.mood = br.readByte();
							de.location = br.readString();
							de.hp = br.readInt();
							de.status = br.readByte();
							// Status 1 adds mp, status 2 adds a guild tag, other values add
							// nothing.
							if(de.status == 1) {
								de.mp = br.readInt();
							} else if(de.status == 2) {
								de.guildTag = br.readString();
							}
						} else if(de.state == 0) {
							de.mark = br.readByte();
							de.flag = br.readByte();
							if(de.flag == 1) {
								de.motto = br.readString();
							}

							// A fresh ItemInfo is made per member; its id, count and icon are not
							// read in this layout.
							de.profile = new ItemInfo();
							de.profile.title = br.readString();
							de.profile.name = br.readString();
							de.title = br.readString();
							de.gender = br.readByte();
							de.createTime = br.readLong();
							de.profile.amount = br.readInt();
							de.signature = br.readString();
							de.exp = br.readInt();
							de.status = br.readByte();
							if(de.status == 1) {
								de.mp = br.readInt();
							} else if(de.status == 2) {
								de.guildTag = br.readString();
							}

							de.profile.level = br.readByte();
							de.profile.quality = br.readByte();
							// Description and state follow only when the profile flag is positive.
							de.profile.flag = br.readByte();
							if(de.profile.flag > 0) {
								de.profile.desc = br.readString();
								de.profile.state = br.readByte();
							}
						}
					} else {
						// Kind 0 adds def and spd, kind 1 adds atk, power, def and spd, kind 2
						// adds luck, score, coins, tier, tokens and seq, and other kinds add none.
						de.kind = br.readByte();
						switch(de.kind) {
						case 0 :
							de.def = br.readByte();
							de.spd = br.readByte();
							break;
						case 1 :
							de.atk = br.readInt();
							de.power = br.readInt();
							de.def = br.readByte();
							de.spd = br.readByte();
							break;
						case 2 :
							de.luck = br.readByte();
							de.score = br.readInt();
							de.coins = br.readLong();
							de.tier = br.readByte();
							de.tokens = br.readLong();
							de.seq = br.readInt();
							break;
						default :
							break;
						}
						// Gender is read for every lower-level member, and a nickname follows only
						// for 0.
						de.gender = br.readByte();
						if(de.gender == 0) {
							de.nickname = br.readString();
						}
					}
					dd[i] = de;
				}
				// Each accepted reply appends one array, so the shared list grows with every such
				// reply.
				GameData.teams.add(dd);
			}
		}
	}

	public TeamPacket() {
		this.messageType = 308;
	}

}
