/*
 * One label and expiry-time pair, read by ItemListPacket.
 */
package com.belleria.war2victory.inventory;

public final class ItemEntry
{
	String label;

	long expireTime;
}
