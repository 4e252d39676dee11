/*
 * Requests task details by id and decodes the reply into a new RecordData, whose fields are filled
 * only when the first int is 1. state starts at -1, so a caller can tell that no reply has been
 * parsed yet. A state of 0 reads an error string instead, and any other value leaves the fresh
 * record at its defaults. parseResponse and the getters share one lock.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

/** 请求任务详情 */
public final class TaskInfoPacket extends NetRequest {
	private Object lock;
	private RecordData record;
	private int state;
	private long taskId;
	private String message;

	public TaskInfoPacket() {
		lock = new Object();
		state = -1;
		messageType = 1142;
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
				// The record is replaced on every reply, even an unsuccessful one, so getRecord
				// returns null only before the first parse.
				record = new RecordData();
				// 成功与否
				state = byteReader.readInt();
				if (state == 1) {
					// the record id carries the result state here
					record.id = state;
					// 时间戳
					record.timestamp = byteReader.readLong();
					record.type = byteReader.readInt();
					record.name = byteReader.readString();
					// 数量
					record.value = byteReader.readInt();
					record.count = byteReader.readInt();
					// 道具信息集合数量
					int size = byteReader.readInt();
					// 道具信息集合
					record.entries = new ArrayList(Math.max(0, Math.min(size, temp.length)));
					for (int i = 0; i < size && byteReader.remaining() > 0; i++) {
						ItemData itemData = new ItemData();
						// 道具id
						itemData.id = byteReader.readInt();
						// 描述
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
}
