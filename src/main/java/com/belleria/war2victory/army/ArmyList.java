/*
 * Decodes the unit list reply for message type 1701. A type byte and a count byte come first. Each
 * unit then has nine fixed-size fields, which are read into a fresh ArmyUnit list.
 */
package com.belleria.war2victory.army;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class ArmyList extends NetRequest
{
    public byte type;
    public byte count;
    public ArrayList units;
    
    public ArmyList()
    {
        messageType = 1701;
    }
    
    public final void parseResponse(PropertyTable ptable, int mstatus) 
	{
	 	// Statuses other than 1 keep the previous type, count and units.
	 	switch(mstatus)
	 	{
	 		case 1:
	 			byte[] data = ptable.getByteArray("data");
	 			
	 			ByteReader bt = new ByteReader(data);
	 			
	 			type = bt.readByte();
	 			count = bt.readByte();
	 			
	 			// The count is used as the initial capacity, so a count read as negative makes
	 			// this constructor throw IllegalArgumentException.
	 			units = new ArrayList(count);
	 			for(int i = 0; i < count; i ++)
	 			{
	 				ArmyUnit unit = new ArmyUnit();
	 				// The order here (flag, kind, begin, no strings) differs from ArmyBattle's
	 				// unit layout.
	 				unit.stamp = bt.readLong();
	 				unit.flag = bt.readByte();
	 				unit.kind = bt.readByte();
	 				unit.mode = bt.readByte();
	 				unit.level = bt.readInt();
	 				unit.cost = bt.readLong();
	 				unit.amount = bt.readInt();	 				
	 				unit.end = bt.readLong();
	 				unit.begin = bt.readLong();
	 				
	 				units.add(unit);
	 			}
	 			
	 			break;
	 			
	 		default:
	 			break;
	 	}
	}
}
