/*
 * Sends one long value as message type 1702 and ignores the reply. setTime must be called first,
 * or describe sends 0.
 */
package com.belleria.war2victory.army;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ArmyTime extends NetRequest
{
    private long time;
    
    public ArmyTime()
    {
        messageType = 1702;
    }
    
    public String describe() 
	{
    	// Produces "1702,<time>" with no trailing comma, unlike the other army requests.
    	StringBuilder sb = new StringBuilder();
    	sb.append(messageType);
    	sb.append(",");
    	sb.append(time);
    	
		return sb.toString();
	}
    
    public final void setTime(long time)
    {
        this.time = time;
    }
    
    public final void parseResponse(PropertyTable ptable, int mstatus) 
	{
	}
}
