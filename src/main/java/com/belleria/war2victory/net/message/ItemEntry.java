package com.belleria.war2victory.net.message;

/**
 * One ItemList record, filled in declaration order.
 */
public final class ItemEntry
{
	public byte		kind;
	public String	name;
	public long		amount;

}
