/*
 * Requests the activity list and decodes the reply into a total, a rank and a list of
 * ActivityData. setVersion fixes the status and version that describe() joins after messageType;
 * for example, setVersion(3) gives "1138,10,3,". parseResponse decodes the data bytes while
 * holding a lock that every getter also takes, so a getter never runs in the middle of a parse.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

/** 获取活动列表 */
public final class ActivityListPacket extends NetRequest {
	private List items;
	private Object lock;
	private int rank;
	private byte status;
	private int total;
	private int version;

	/**
	 * version and rank start at 1, and status stays 0 until setVersion is called.
	 */
	public ActivityListPacket() {
		version = 1;
		rank = 1;
		lock = new Object();
		messageType = 1138;
	}

	@Override
	public final String describe() {
		return messageType + "," + status + "," + version + ",";
	}

	public final void setVersion(int version) {
		status = 10;
		this.version = version;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		synchronized (lock) {
			switch (offset) {
			case 1:
				byte[] temp = pt.getByteArray("data");
				ByteReader byteReader = new ByteReader(temp);
				// 总数量
				total = byteReader.readInt();
				rank = byteReader.readInt();
				// 列表
				int size = byteReader.readInt();
				// Capacity is clamped to the range 0 to the data length. A size of -2 gives 0, and
				// a size of 500 in a 120-byte reply gives 120.
				items = new ArrayList(Math.max(0, Math.min(size, temp.length)));
				// Stops early once the reader has no bytes left, so items can hold fewer than size
				// entries.
				for (int i = 0; i < size && byteReader.remaining() > 0; i++) {
					ActivityData activityData = new ActivityData();
					// ID
					activityData.id = byteReader.readLong();
					// 类型
					activityData.type = byteReader.readInt();
					// 等级
					activityData.level = byteReader.readInt();
					// 名称
					activityData.name = byteReader.readString();
					// 描述
					activityData.description = byteReader.readString();
					// 活动开始时间
					activityData.startTime = byteReader.readLong();
					// 活动结束时间
					activityData.endTime = byteReader.readLong();
					items.add(activityData);
				}
				break;
			default:
				break;
			}
		}
	}

	public final int getTotal() {
		synchronized (lock) {
			return total;
		}
	}

	public final int getRank() {
		synchronized (lock) {
			return rank;
		}
	}

	public final List getItems() {
		synchronized (lock) {
			return items;
		}
	}
}
