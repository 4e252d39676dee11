/*
 * Holds a URL-encoded channel name. describe gives the type and the channel, for example
 * 927,general. Replies are not read.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class ChatRequest extends NetRequest
{
	private String	channel;

	public ChatRequest()
	{
		messageType = 927;
	}

	@Override
	public String describe()
	{
		return messageType + "," + channel;
	}
	
	public final void setName(String name)
	{
		// Encoding keeps raw commas out of the described string, so "a b,c" is stored as a+b%2Cc.
		// Before this is called describe gives 927,null.
		this.channel = URLEncoder.encode(name);
	}

	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
