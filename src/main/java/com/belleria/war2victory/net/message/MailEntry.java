package com.belleria.war2victory.net.message;

/**
 * One MailList record. Its fields arrive on the wire in declaration order.
 */
public final class MailEntry
{
	public long		id;
	public byte		kind;
	public String	sender;
	public String	title;
	public long		time;

	// A member of a SlotPacket reply: sender and a read flag kept as an int.
	public long		mailId;
	public int		readFlag;

}
