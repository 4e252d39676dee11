/*
 * Sends message 309 carrying a list of integers and decodes a reply of variable-layout records
 * into Detail arrays. Call setValues before buildRequest, because buildRequest writes a count
 * taken from that list. parseResponse reads a packed byte array field by field, and earlier fields
 * decide which fields follow. The finished array is appended to the shared GameData.details.
 */
package com.belleria.war2victory.c.b.listpacket;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.game.map.GameData;

import java.util.ArrayList;

/**
 * 整数列表数据包
 */
public final class IntListPacket extends NetRequest {
	
	/** 是否正在生成请求 */
	public static boolean serializing;
	
	/** 计数 */
	private int extraCount;
	
	/** 列表数据 */
	private ArrayList values;

	public IntListPacket() {
		messageType = 309;
	}

	@Override
	public String buildRequest() {
		// The static flag is true only while a request string is being built here, and it is
		// shared by every instance.
		serializing = true;
		StringBuffer sb = new StringBuffer();
		sb.append(messageType);
		// extraCount is half the list size, rounded down. A list of 0 or 1 values therefore sends
		// only the message type. For example, [7, 8, 9, 10] gives extraCount 2 and the string
		// "309,2,7,8,9,10", with no trailing comma.
		if (extraCount > 0) {
			sb.append(',');
			sb.append(extraCount);
			sb.append(',');
			int len = values.size();
			int l = len - 1;
			for (int i = 0; i < len; i++) {
				// Each element must be an Integer, or this cast throws.
				sb.append(((Integer) values.get(i)).intValue());
				if (i < l) sb.append(',');
			}
		}
		serializing = false;
		return sb.toString();
	}

	@Override
	public void parseResponse(PropertyTable pt, int count) {
		// Only a call with count 1 is decoded. Any other count leaves everything untouched.
		switch (count) {
			case 1 :
				byte[] bytes = pt.getByteArray("data");
				ByteReader reader = new ByteReader(bytes);
				// When size is 0 or negative, nothing is read after it and nothing is added to
				// GameData.details.
				int size = reader.readInt();
				if (size > 0) {
					Detail[] array = new Detail[size];
					for (int i = 0; i < size; i++) {
						Detail item = new Detail();
						// 等级
						byte level = item.level = reader.readByte();
						// 金币
						item.gold = reader.readInt();
						// 银币
						item.silver = reader.readInt();
						// 阵营
						item.camp = reader.readByte();
						// The read order below must match the server's byte layout exactly. A
						// level of 50 or more switches to the state-based layout, and any lower
						// level uses the kind-based layout.
						if (level >= 50) {
							// 状态
							byte state = item.state = reader.readByte();
							// A state other than 0 or 1 reads no more fields for this record.
							if (state == 1) {
								// 经验
								item.exp = reader.readInt();
								// 情绪
								item.mood = reader.readByte();
								// 地点
								item.location = reader.readString();	
								// HP
								item.hp = reader.readInt();
								// Status 1 adds mp and status 2 adds a guild tag. Any other status
								// adds nothing, and the next field is read straight after.
								byte status = item.status = reader.readByte();
								if (status == 1) {
									item.mp = reader.readInt();
								} else if (status == 2) {
									// 公会标识
									item.guildTag = reader.readString();									
								}
							} else if (state == 0) {
								// 标志
								item.mark = reader.readByte();
								byte flag = item.flag = reader.readByte();
								if (flag == 1) {
									item.motto = reader.readString();									
								}
								// The state-0 layout carries a nested ItemInfo whose fields are
								// mixed in among the record's own fields.
								ItemInfo itemprofile = item.profile = new ItemInfo();
								itemprofile.title = reader.readString();
								// 角色名
								itemprofile.name = reader.readString();
								// 头衔
								item.title = reader.readString();
								// 性别
								item.gender = reader.readByte();
								// 在线/离线
								item.online = reader.readByte();								
								// 创角时间
								item.createTime = reader.readLong();
								itemprofile.amount = reader.readInt();
								// 签名
								item.signature = reader.readString();
								// 经验
								item.exp = reader.readInt();
								byte status = item.status = reader.readByte();
								if (status == 1) {
									item.mp = reader.readInt();
								} else if (status == 2) {
									// 公会标识
									item.guildTag = reader.readString();
								}
								// 等级
								itemprofile.level = reader.readByte();
								// 品质
								itemprofile.quality = reader.readByte();
								// The byte stored in flag is used as a rank. Only a positive value
								// is followed by a description and a state byte.
								byte rank = itemprofile.flag = reader.readByte();
								if (rank > 0) {
									itemprofile.desc = reader.readString();
									itemprofile.state = reader.readByte();
								}
							}
						} else {
							// 类别
							byte kind = item.kind = reader.readByte();
							// Kinds 0, 1 and 2 each add their own fields. Any other kind adds none
							// but still goes on to read gender.
							switch (kind) {
								case 0 :
									// 防御力
									item.def = reader.readByte();
									// 移动力
									item.spd = reader.readByte();
									break;
								case 1 :
									// 攻击力
									item.atk = reader.readInt();
									// 武勇
									item.power = reader.readInt();
									// 防御力
									item.def = reader.readByte();
									// 移动力
									item.spd = reader.readByte();
									break;
								// Kind 2 carries six fields in this fixed order, and two of them
								// are 8-byte longs.
								case 2 :
									item.luck = reader.readByte();
									item.score = reader.readInt();
									item.coins = reader.readLong();
									item.tier = reader.readByte();
									item.tokens = reader.readLong();
									item.seq = reader.readInt();
									break;
							}
							// 性别
							byte gender = item.gender = reader.readByte();
							// 名字
							if (gender == 0) item.nickname = reader.readString();
						}
						// A nickname string is present only when gender is 0.
						array[i] = item;
					}
					// The whole array of size records is appended as one entry.
					GameData.details.add(array);
				}
		}
	}
	
	/**
	 * 设置列表数据
	 */
	public void setValues(ArrayList inputs) {
		// inputs must not be null, because its size is read straight away. The list is held by
		// reference, so later changes to it show up in the next buildRequest.
		values = null;
		values = inputs;
		extraCount = values.size() >> 1;
	}
	
}
