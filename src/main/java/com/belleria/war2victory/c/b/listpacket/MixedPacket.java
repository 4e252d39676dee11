/*
 * Sends a position under type 307 and decodes the reply into the Detail held by info. describe
 * renders type, x and y, such as 307,4,9 after setPos(4, 9). On result code 1 a common header of
 * level, gold, silver, race and camp is read, then the level picks one of two layouts. A rank
 * point int follows either layout unless parsing stops early.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class MixedPacket extends NetRequest {
	private int x;
	private int y;
	public Holder info;

	@Override
	public final String describe() {
		return new StringBuffer().append(this.messageType).append(',').append(this.x).append(',').append(this.y).toString();
	}

	@Override
	public final void parseResponse(PropertyTable pt, int err) {
		switch(err) {
		case 1 :
			byte[] data =  pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
			// The same Detail is reused across replies, so fields a layout does not read keep
			// values from earlier replies.
			Detail de = this.info.detail;
			de.level = br.readByte();
			de.gold = br.readInt();
			de.silver = br.readInt();
			de.race = br.readByte();
			de.camp = br.readByte();
			// Level 50 and above selects the layout with an ItemInfo profile; lower levels read
			// guild, def, spd and the kind-dependent fields instead.
			if(de.level >= 50) {
				de.profile = new ItemInfo();
				de.profile.id = br.readLong();
				de.profile.title = br.readString();
				de.profile.name = br.readString();
				de.title = br.readString();
				de.gender = br.readByte();
				de.createTime = br.readLong();
				de.profile.amount = br.readInt();
				de.signature = br.readString();
				de.profile.level = br.readByte();
				de.profile.quality = br.readByte();
				de.profile.count = br.readInt();
				byte size;
				int t;
				de.profile.flag = br.readByte();
				// Description, icon and state appear on the wire only when the profile flag is
				// positive.
				if(de.profile.flag > 0) {
					de.profile.desc = br.readString();
					de.profile.icon = br.readString();
					de.profile.state = br.readByte();
				}

				de.vip = br.readByte();
				size = de.vip;
				// The vip byte doubles as the avatar length; a negative value stops parsing here,
				// so rankPoint is not read.
				if(size < 0) {
					break;
				}
				de.avatar = new byte[size];

				for(t = 0; t < size; ++t) {
					de.avatar[t] = br.readByte();
				}
			} else {
				de.guild = br.readString();
				de.title = br.readString();
				de.createTime = br.readLong();
				de.signature = br.readString();
				de.def = br.readByte();
				de.spd = br.readByte();
				de.vip = br.readByte();
				int size = de.vip;
				if(size < 0) {
					break;
				}
				de.avatar = new byte[size];

				for(int i = 0; i < size; ++i) {
					de.avatar[i] = br.readByte();
				}

				de.gender = br.readByte();
				// A nickname follows only for gender 0.
				if(de.gender == 0) {
					de.nickname = br.readString();
				}

				de.kind = br.readByte();
				// Kind 1 adds atk and power, kind 2 adds luck, last name and first name, and any
				// other kind adds nothing.
				if(de.kind == 1) {
					de.atk = br.readInt();
					de.power = br.readInt();
				} else if(de.kind == 2) {
					// Luck arrives as a full int and keeps only its low byte, so 300 becomes 44.
					de.luck = (byte)br.readInt();
					de.lastName = br.readString();
					de.firstName = br.readString();
				}
			}

			de.rankPoint = br.readInt();
			break;

		default :
			break;
		}

	}

	public MixedPacket() {
		this.messageType = 307;
		this.info = new Holder();
	}

	public final void setPos(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
