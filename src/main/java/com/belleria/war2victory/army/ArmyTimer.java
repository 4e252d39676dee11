/*
 * Sends one long value as message type 1707 and ignores the reply. Its layout matches ArmyTime
 * except for the message type.
 */
package com.belleria.war2victory.army;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ArmyTimer extends NetRequest
{
    private long time;
    
    public ArmyTimer()
    {
        messageType = 1707;
    }
    
    public String describe() 
	{
    	// Produces "1707,<time>" with no trailing comma.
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
