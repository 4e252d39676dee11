/*
 * Sends request type 725 keyed by a timestamp and decodes the reply into a kind, level, name, cost
 * and a list of ReportEntry records. setTimeStamp must be called before describe, which joins the
 * type and timestamp with a comma, for example 725,1000. parseResponse and the getters synchronize
 * on one static lock shared by all instances, so a getter never sees a half-filled reply.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

import java.util.ArrayList;
import java.util.List;

public final class BuildingMessage extends NetRequest {
	private static final Object lock = new Object();
	private long timeStamp;
	private int kind;
	private int level;
	private String name;
	private int cost;
	private List entries;
	private int quantity;

	public BuildingMessage()
	{
		this.messageType = 725;
	}

	@Override
	public String describe()
	{
		StringBuilder sb = new StringBuilder();
		sb.append(this.messageType);
		sb.append(",");
		sb.append(timeStamp);
		return sb.toString();
	}

	public void setTimeStamp(long value)
	{
		timeStamp = value;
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
				// Header order is kind, level, name, cost, then quantity, which sizes the entry
				// list and bounds the loop.
				kind = br.readInt();
				level = br.readInt();
				name = br.readString();
				cost = br.readInt();
				quantity = br.readInt();
				entries = new ArrayList(quantity);
				for(int i = 0; i < quantity; i++)
				{
					// Each entry takes eight reads in this fixed order: id, type, level, name, x,
					// y, message and amount.
					ReportEntry reportEntry = new ReportEntry();
					reportEntry.id = br.readInt();
					reportEntry.type = br.readInt();
					reportEntry.level = br.readInt();
					reportEntry.name = br.readString();
					reportEntry.posX = br.readInt();
					reportEntry.posY = br.readInt();
					reportEntry.message = br.readString();
					reportEntry.amount = br.readInt();
					entries.add(reportEntry);
				}

				break;
			}
		}
	}

	public int getKind()
	{
		synchronized (lock) {
			return kind;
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

	public int getCost()
	{
		synchronized (lock) {
			return cost;
		}
	}

	/**
	 * When no successful reply has been parsed, this returns an empty list and keeps it for later
	 * calls.
	 */
	public List getEntries()
	{
		synchronized (lock) {
			if(entries == null)
			{
				entries = new ArrayList(0);
				return entries;
			} else
			{
				return entries;
			}
		}
	}
}
