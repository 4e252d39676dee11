/*
 * Sends a rectangle as message type 1703. setBounds stores the left, top, right and bottom edges,
 * and describe writes them out in that order. The reply body is ignored.
 */
package com.belleria.war2victory.army;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ArmyPosition extends NetRequest
{
    private int left;
    private int top;
    private int right;
    private int bottom;
    
    public ArmyPosition()
    {
        messageType = 1703;
    }
    
    public String describe() 
	{
    	// Produces e.g. "1703,0,0,10,20," for bounds (0,0,10,20), trailing comma included.
    	StringBuilder sb = new StringBuilder();
    	sb.append(messageType);
    	sb.append(",");
    	sb.append(left);
    	sb.append(",");
    	sb.append(top);
    	sb.append(",");
    	sb.append(right);
    	sb.append(",");
    	sb.append(bottom);
    	sb.append(",");
    	
		return sb.toString();
	}
    
    public final void setBounds(int left, int top, int right, int bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    /**
     * Empty body: the response leaves no state.
     */
    public final void parseResponse(PropertyTable ptable, int mstatus) 
	{
	}
}
