/*
 * Request of message type 995 sending three ints set by setValues; any reply is ignored.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class IntTriplePacket extends NetRequest
{
	public IntTriplePacket( )
	{
		messageType = 995;
	}
	
	@Override public String describe( )
	{
		// E.g. inputs 1, 2, 3 give 995,1,2,3 with no trailing comma.
		return messageType + ","
		       + first + ","
		       + second + ","
		       + third;
	}

	// INPUT----------------------------------------------------------------------------------------------------------
	private int first;
	private int second;
	private int third;

	public void setValues( int first, int second, int third )
	{
		this.first = first;
		this.second = second;
		this.third = third;
	}

	
	// OUTPUT---------------------------------------------------------------------------------------------------------
	@Override public void parseResponse( PropertyTable props, int responseType )
	{

	}
}
