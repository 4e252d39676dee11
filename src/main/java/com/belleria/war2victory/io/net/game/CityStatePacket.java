/*
 * Requests dwelling state in one of two modes chosen by setState, and decodes the reply according
 * to the mode field at parse time. Mode 1 fills level, count and a reward list; any other mode
 * fills cost, capacity and a queue list. Both lists hold RewardData read with the same layout.
 * parseResponse and every getter share one lock, and the list getters return an empty list instead
 * of null before a reply of their kind arrives.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

/** 请求民居状态 */
public final class CityStatePacket extends NetRequest {
	private int cost;
	private int capacity;
	private int count;
	private byte flag;
	private int level;
	private Object lock;
	private int mode;
	private List queue;
	private List rewards;
	private int slots;

	/**
	 * slots, count and capacity start at 1 until setState or a reply changes them; flag stays 0
	 * until setState sets it to 10.
	 */
	public CityStatePacket() {
		lock = new Object();
		slots = 1;
		count = 1;
		capacity = 1;
		messageType = 1143;
	}

	@Override
	public final String describe() {
		return messageType + "," + mode + "," + flag + "," + slots + ",";
	}

	/**
	 * mode is read again by parseResponse to choose the reply layout, so changing it between
	 * sending and parsing switches which fields the bytes are decoded into.
	 */
	public final void setState(int mode, int slots) {
		this.mode = mode;
		flag = 10;
		this.slots = slots;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		synchronized (lock) {
			switch (offset) {
			case 1:
				byte[] temp = pt.getByteArray("data");
				ByteReader byteReader = new ByteReader(temp);
				if (mode == 1) {
					// 民居等级
					level = byteReader.readInt();
					// 民居数量
					count = byteReader.readInt();
					// 集合数据
					int size = byteReader.readInt();
					// 奖励数据
					rewards = new ArrayList(Math.max(0, Math.min(size, temp.length)));
					// Stops early once the reader has no bytes left, so rewards can hold fewer
					// than size entries.
					for (int i = 0; i < size && byteReader.remaining() > 0; i++) {
						RewardData rewardData = new RewardData();
						// id
						rewardData.id = byteReader.readLong();
						// 类型
						rewardData.kind = byteReader.readInt();
						// 描述文字
						rewardData.text = byteReader.readString();
						// 物品数量
						rewardData.amount = byteReader.readLong();
						// 添加奖励
						rewards.add(rewardData);
					}
				} else {
					// 更新民居花费
					cost = byteReader.readInt();
					// 最大队列槽位
					capacity = byteReader.readInt();
					// 队列集合
					int size = byteReader.readInt();
					// 队列
					queue = new ArrayList(Math.max(0, Math.min(size, temp.length)));
					// As in mode 1, capacity is clamped to the range 0 to the data length, and the
					// loop ends early when the reader runs out of bytes.
					for (int i = 0; i < size && byteReader.remaining() > 0; i++) {
						RewardData rewardData = new RewardData();
						// id
						rewardData.id = byteReader.readLong();
						// 类型
						rewardData.kind = byteReader.readInt();
						// 描述文字
						rewardData.text = byteReader.readString();
						// 物品数量
						rewardData.amount = byteReader.readLong();
						queue.add(rewardData);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	public final int getLevel() {
		synchronized (lock) {
			return level;
		}
	}

	public final int getCount() {
		synchronized (lock) {
			return count;
		}
	}

	public final List getRewards() {
		synchronized (lock) {
			if (rewards == null) {
				rewards = new ArrayList(0);
			}
			return rewards;
		}
	}

	public final int getCost() {
		synchronized (lock) {
			return cost;
		}
	}

	public final int getCapacity() {
		synchronized (lock) {
			return capacity;
		}
	}

	public final List getQueue() {
		synchronized (lock) {
			if (queue == null) {
				queue = new ArrayList(0);
			}
			return queue;
		}
	}
}
