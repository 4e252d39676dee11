/*
 * Sends a battle record request and ignores the reply. describe() lists messageType, the item
 * count, each ItemData id and count pair, then the start time, end time, flag and a trailing -1.
 */
package com.belleria.war2victory.io.net.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.List;

public final class BattleRecordPacket extends NetRequest {
	private int count;
	private long endTime;
	private int flag;
	private List list;
	private long startTime;

	public BattleRecordPacket() {
		messageType = 1141;
	}

	@Override
	public final String describe() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(messageType).append(',');
		stringBuilder.append(count).append(',');
		// Each element of list must be an ItemData, or the cast throws ClassCastException.
		for (int i = 0; i < list.size(); i++) {
			ItemData itemData = (ItemData) list.get(i);
			stringBuilder.append(itemData.id).append(',');
			stringBuilder.append(itemData.count).append(',');
		}
		stringBuilder.append(startTime).append(',');
		stringBuilder.append(endTime).append(',');
		stringBuilder.append(flag).append(',');
		stringBuilder.append("-1").append(',');
		return stringBuilder.toString();
	}

	@Override
	public final void parseResponse(PropertyTable pt, int offset) {
	}

	/**
	 * count comes from list.size(), so list must be non-null; the list itself is stored by
	 * reference, not copied.
	 */
	public final void setData(List list, long startTime, long endTime, int flag) {
		count = list.size();
		this.list = list;
		this.startTime = startTime;
		this.endTime = endTime;
		this.flag = flag;
	}
}
