/*
 * Requests task state by id. The reply layout matches TaskInfoPacket's, except that here the
 * record id is read from the bytes. A new RecordData replaces the old one on each reply. State 1
 * fills the record and its item entries, state 0 stores an error string for getMessage, and other
 * values set only state. Every accessor synchronizes on the same lock as parseResponse.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

/** 请求任务状态 */
public final class TaskStatePacket extends NetRequest {
	private Object lock;
	private String message;
	private RecordData record;
	private int state;
	private long taskId;

	public TaskStatePacket() {
		lock = new Object();
		state = -1;
		messageType = 1139;
	}

	@Override
	public final String describe() {
		return messageType + "," + taskId + ",";
	}

	public final void setTaskId(long taskId) {
		this.taskId = taskId;
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
		synchronized (lock) {
			switch (offset) {
			case 1:
				byte[] temp = pt.getByteArray("data");
				ByteReader byteReader = new ByteReader(temp);
				record = new RecordData();
				// 成功与否
				state = byteReader.readInt();
				if (state == 1) {
					// id
					record.id = byteReader.readInt();
					// 时间戳
					record.timestamp = byteReader.readLong();
					// 类型
					record.type = byteReader.readInt();
					// 名称
					record.name = byteReader.readString();
					record.value = byteReader.readInt();
					record.count = byteReader.readInt();
					// 道具数据
					int size = byteReader.readInt();
					// Unlike the other lists, the lower bound here is 1, so a size of 0 or -4
					// still allocates capacity 1.
					record.entries = new ArrayList(Math.max(1, Math.min(size, temp.length)));
					for (int i = 0; i < size && byteReader.remaining() > 0; i++) {
						ItemData itemData = new ItemData();
						// id
						itemData.id = byteReader.readInt();
						// 名称
						itemData.label = byteReader.readString();
						// 数量
						itemData.count = byteReader.readInt();
						// 添加道具
						record.entries.add(itemData);
					}
				} else if (state == 0) {
					// 错误信息
					message = byteReader.readString();
				}
				break;
			default:
				break;
			}
		}
	}

	public final int getState() {
		synchronized (lock) {
			return state;
		}
	}

	public final RecordData getRecord() {
		synchronized (lock) {
			return record;
		}
	}

	/**
	 * Returns null until a reply with state 0 arrives; later replies with other states leave the
	 * old message in place.
	 */
	public final String getMessage() {
		synchronized (lock) {
			return message;
		}
	}
}
