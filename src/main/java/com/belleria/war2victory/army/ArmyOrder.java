/*
 * Sends an order for one grid slot as message type 1705. setSlot stores the type, row, column,
 * slot and flag, and describe writes them out. The reply is not read.
 */
package com.belleria.war2victory.army;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ArmyOrder extends NetRequest
{
    private byte type;
    private int row;
    private int column;
    private int slot;
    private byte flag;
    
    public ArmyOrder()
    {
        messageType = 1705;
    }
    
    public String describe() 
	{
    	// Produces messageType,type,row,column,slot,flag with a trailing comma; bytes print as
    	// signed decimals.
    	StringBuilder sb = new StringBuilder();
    	sb.append(messageType);
    	sb.append(",");
    	sb.append(type);
    	sb.append(",");
    	sb.append(row);
    	sb.append(",");
    	sb.append(column);
    	sb.append(",");
    	sb.append(slot);
    	sb.append(",");
    	sb.append(flag);
    	sb.append(",");
    	
		return sb.toString();
	}
    
    public final void setSlot(byte type, int row, int column, int slot, byte flag)
    {
        this.type = type;
        this.row = row;
        this.column = column;
        this.slot = slot;
        this.flag = flag;
    }
    
    /**
     * Empty body: nothing is kept from the reply.
     */
    public final void parseResponse(PropertyTable ptable, int mstatus) 
	{
	}
}
