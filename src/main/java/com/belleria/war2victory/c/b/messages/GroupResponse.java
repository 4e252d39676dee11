/*
 * Requests message 1068 with a mode, score, level and cost, and keeps decoded record lists for
 * three groups numbered 0 to 2. The group that receives a reply is the one named by the mode field
 * at parse time, not anything in the data. All decoded fields are written under lock, and every
 * getter takes the same lock.
 */
package com.belleria.war2victory.c.b.messages;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组信息应答包
 */
public final class GroupResponse extends NetRequest {
	
	/** 分组标识 */
	private byte mode;
	
	/** 分值 */
	private long score;
	
	/** 等级 */
	private byte level;
	
	/** 花费 */
	private int cost;
	
	/** 零组记录总数 */
	private int zeroTotal;
	
	/** 一组记录总数 */
	private int oneTotal;
	
	/** 二组记录总数 */
	private int twoTotal;
	
	/** 零组当前次数 */
	private int zeroRound;

	/** 一组当前次数 */
	private int oneRound;
	
	/** 二组当前次数 */
	private int twoRound;

	/** 零组记录集合 */
	private List zeroItems;
	
	/** 一组记录集合 */
	private List oneItems;
	
	/** 二组记录集合 */
	private List twoItems;
	
	/** 二组标签 */
	private String twoLabel;
	
	/** 零组奖励A */
	private int zeroRewardA;
	
	/** 零组奖励B */
	private int zeroRewardB;
	
	/** 一组奖励A */
	private int oneRewardA;
	
	/** 一组奖励B */
	private int oneRewardB;
	
	/** 二组奖励A */
	private int twoRewardA;
	
	/** 二组奖励B */
	private int twoRewardB;
	
	/** 数据锁 */
	private Object lock;

	public GroupResponse() {
		lock = new Object();
		messageType = 1068;
	}

	@Override
	public String buildRequest() {
		StringBuilder builder = new StringBuilder();
		builder.append(messageType);
		builder.append(',');
		builder.append(mode);
		builder.append(',');
		// This overwrites the stored score itself, so after a mode-0 build the field stays -1. For
		// example, setHeader(0, 500, 3, 10) yields "1068,0,-1,3,10,".
		if (mode == 0) score = -1;
		builder.append(score);
		builder.append(',');
		builder.append(level);
		builder.append(',');
		builder.append(cost);
		builder.append(',');
		return builder.toString();
	}

	/**
	 * 设置标识和等级
	 */
	public void setHeader(byte modevalue, long scorevalue, byte levelvalue, int costvalue) {
		mode = modevalue;
		score = scorevalue;
		level = levelvalue;
		cost = costvalue;
	}
	
	@Override
	public void parseResponse(PropertyTable pt, int count) {
		// Each getter locks separately, so two successive getter calls may see values from two
		// different responses.
		synchronized (lock) {
			switch (count) {
				case 1 :
					byte[] bytes = pt.getByteArray("data");
					ByteReader reader = new ByteReader(bytes);
					// 总数
					int total = reader.readInt();
					// 当前次数
					int round = reader.readInt();
					// 记录集合大小
					int length = reader.readInt();
					// A negative length makes this constructor throw IllegalArgumentException.
					ArrayList array = new ArrayList(length);
					for (int i = 0; i < length; i++) {
						MailInfo item = new MailInfo();
						// ID
						item.id = reader.readLong();				
						// The sender name comes before the count and the owner name after it. This
						// order must match the server.
						item.senderName = reader.readString();				
						// 数量
						item.count = reader.readInt();				
						item.ownerName = reader.readString();				
						// 时间
						item.time = reader.readLong();							
						// 类型
						item.kind = reader.readByte();				
						// 标志
						item.flag = reader.readByte();
						// 添加到集合
						array.add(item);
					}
					// If setHeader changed mode between request and reply, the records land in the
					// new mode's group. A mode outside 0 to 2 parses the records and then drops
					// them.
					switch (mode) {
						case 0 :
							zeroTotal = total;
							zeroRound = round;
							zeroItems = array;
							// 标签
							reader.readString();
							// 奖励A
							zeroRewardA = reader.readInt();
							// 奖励B
							zeroRewardB = reader.readInt();
							break;
						case 1 :
							oneTotal = total;
							oneRound = round;
							oneItems = array;
							// 标签
							reader.readString();
							// 奖励A
							oneRewardA = reader.readInt();
							// 奖励B
							oneRewardB = reader.readInt();
							break;
						case 2 :
							twoTotal = total;
							twoRound = round;
							twoItems = array;
							// 标签
							twoLabel = reader.readString();				
							// 奖励A
							twoRewardA = reader.readInt();
							// 奖励B
							twoRewardB = reader.readInt();
							break;
					}
					break;
			}
		}
	}

	/**
	 * 获取二组记录总数
	 */
	public int getTwoTotal() {
		synchronized (lock) {
			return twoTotal;
		}
	}
	
	/**
	 * 获取二组当前次数
	 */
	public int getTwoRound() {
		synchronized (lock) {
			return twoRound;
		}
	}
	
	/**
	 * 获取二组标签
	 */
	public String getTwoLabel() {
		synchronized (lock) {
			return twoLabel;			
		}
	}
	
	/**
	 * 获取一组记录集合
	 */
	public List getOneItems() {
		synchronized (lock) {
			return oneItems;
		}
	}
	
	/**
	 * 获取二组记录集合
	 */
	public List getTwoItems() {
		synchronized (lock) {
			return twoItems;
		}
	}

	/**
	 * 获取一组奖励A
	 */
	public int getOneRewardA() {
		synchronized (lock) {
			return oneRewardA;			
		}
	}
	
	/**
	 * 获取一组奖励B
	 */
	public int getOneRewardB() {
		synchronized (lock) {
			return oneRewardB;			
		}
	}

	/**
	 * 获取二组奖励B
	 */
	public int getTwoRewardB() {
		synchronized (lock) {
			return twoRewardB;			
		}
	}
	
}
