/*
 * Sends a start point and an end point as message type 1704. setRoute stores the coordinates, and
 * describe writes them out as a comma-separated string. No reply data is read.
 */
package com.belleria.war2victory.army;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ArmyRoute extends NetRequest
{
    private int startX;
    private int startY;
    private int endX;
    private int endY;
    
    public ArmyRoute()
    {
        messageType = 1704;
    }
    
    public String describe() 
	{
    	// Produces e.g. "1704,1,2,5,6," for a route from (1,2) to (5,6), trailing comma included.
    	StringBuilder sb = new StringBuilder();
    	sb.append(messageType);
    	sb.append(",");
    	sb.append(startX);
    	sb.append(",");
    	sb.append(startY);
    	sb.append(",");
    	sb.append(endX);
    	sb.append(",");
    	sb.append(endY);
    	sb.append(",");
    	
		return sb.toString();
	}
    
    public final void setRoute(int startX, int startY, int endX, int endY)
    {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
    }
    
    /**
     * Empty body: the response is discarded.
     */
    public final void parseResponse(PropertyTable ptable, int mstatus) 
	{
	}
}
