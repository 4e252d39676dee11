/*
 * Sends request type 722 for a row and column and decodes the reply into a level, name, amount and
 * rank. The values are adjusted by one in both directions: setPosition raises the given row and
 * column, and parseResponse lowers the received rank. All methods lock one static object shared by
 * every instance.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class UnitPositionMessage extends NetRequest {
	private static final Object lock = new Object();
	private int row;
	private int col;
	private int level;
	private String name;
	private int amount;
	private int rank;

	public UnitPositionMessage()
	{
		this.messageType = 722;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append(row);
		sb.append(",");
		sb.append(col);
		sb.append(",");
		return sb.toString();
	}

	/**
	 * Row 0 and column 4 make describe send 722,1,5, with a trailing comma.
	 */
	public void setPosition(int row, int col)
	{
		this.row = row + 1;
		this.col = col + 1;
	}

	@Override
	public void parseResponse(PropertyTable pt, int code)
	{
		synchronized (lock) {
			switch (code) {
			default:
				break;
			case 1:
				byte data[] = pt.getByteArray("data");
				ByteReader br = new ByteReader(data);
				level = br.readInt();
				name = br.readString();
				amount = br.readInt();
				rank = br.readInt();
				// A rank of 1 on the wire is stored as 0.
				rank--;
				break;
			}
		}
	}

	public int getLevel()
	{
		synchronized (lock) {
			return level;
		}
	}

	public String getName()
	{
		synchronized (lock) {
			return name;
		}
	}

	public int getAmount()
	{
		synchronized (lock) {
			return amount;
		}
	}

	public int getRank()
	{
		synchronized (lock) {
			return rank;
		}
	}
}
