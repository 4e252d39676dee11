/*
 * Builds the battle request (message type 1706) and decodes its reply. setBattle stores the
 * fields, and describe joins them into a comma-separated string. parseResponse turns the byte
 * payload into attack, defense, a count and a new ArmyUnit list. The list is replaced and read
 * under one lock.
 */
package com.belleria.war2victory.army;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class ArmyBattle extends NetRequest
{
    private ArrayList units;
    public int attack;
    public int defense;
    public byte unitCount;
    private String target;
    private int kind;
    
    /**
     * Shared by parseResponse and getUnits, so getUnits waits until a list being filled is
     * complete.
     */
    private Object lock = new Object();
    private final int LIMIT =0X000A;
    public int rate = 0;
    public int scale = 0;
    private int level = 1;
    
    public ArmyBattle()
    {
        messageType = 1706;
    }
    
    public String describe() 
	{
    	StringBuilder sb = new StringBuilder();
    	sb.append(messageType);
    	sb.append(",");
    	sb.append(kind);
    	sb.append(",");
    	// Bitwise OR of rate and the scaled scale, cut to a byte: rate 3 and scale 2 (stored as
    	// 20) give 3 | 20 = 23, and results above 127 wrap negative.
    	sb.append((byte)(rate | scale));
    	sb.append(",");
    	sb.append(URLEncoder.encode(target));
    	sb.append(",");
    	sb.append(LIMIT);
    	sb.append(",");
    	sb.append(level);
    	sb.append(",");
    	
		return sb.toString();
	}
    
    public final void setBattle(byte kind, int rate, int scale, int level, String target)
    {
        this.rate = rate;
        // Stored times ten, so 2 becomes 20 before describe ORs it with rate.
        this.scale = scale * 0x000A;
        this.level = level;
        this.target = target;
        this.kind = kind;
    }
    
    public final void parseResponse(PropertyTable ptable, int mstatus) 
	{
	 	synchronized (lock) 
	 	{
		 	// Only status 1 reads the payload; any other status leaves all fields unchanged.
		 	switch(mstatus)
		 	{
		 		case 1:
		 			byte[] data = ptable.getByteArray("data");
		 			
		 			ByteReader bt = new ByteReader(data);
		 			
		 			attack = bt.readInt();
		 			defense = bt.readInt();
		 			unitCount = bt.readByte();
		 			
		 			units = new ArrayList();
		 			// unitCount is signed, so a count read as negative runs no iterations.
		 			for(int i = 0; i < unitCount; i ++)
		 			{
		 				ArmyUnit unit = new ArmyUnit();
		 				// Fields are read in this order, with the two strings last; the payload
		 				// must match this order or every later value shifts.
		 				unit.stamp = bt.readLong();
		 				unit.mode = bt.readByte();
		 				unit.level = bt.readInt();
		 				unit.cost = bt.readLong();
		 				unit.amount = bt.readInt();
		 				unit.end = bt.readLong();
		 				unit.detail = bt.readString();
		 				unit.title = bt.readString();
		 				
		 				units.add(unit);
		 			}
		 			break;
		 		default:
		 			break;
	 		}
		}
        
	}
    public final ArrayList getUnits()
    {
    	synchronized (lock) 
    	{
    		return units;
		}        
    }
}
