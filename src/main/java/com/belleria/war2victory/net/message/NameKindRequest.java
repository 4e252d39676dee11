/*
 * Carries a URL-encoded name and a kind byte. describe gives the type, the name and the kind, for
 * example 925,Rex,1. Replies are ignored.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;

public final class NameKindRequest extends NetRequest
{
	private byte	kind;
	private String	name;

	public NameKindRequest()
	{
		messageType = 925;
	}

	@Override
	public String describe()
	{
		return messageType + "," + name + "," + kind;
	}
	
    public final void setNameAndKind(String name, byte kind) {
        // Encoding turns commas into %2C and spaces into +, so the name cannot add an extra field
        // to the described string.
        this.name = URLEncoder.encode(name);
        this.kind = kind;
    }
	
	@Override
	public final void parseResponse(PropertyTable info, int state)
	{

	}
}
