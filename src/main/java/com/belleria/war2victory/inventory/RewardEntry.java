/*
 * One label and expiry-time pair, read by the reward list and reward summary packets.
 */
package com.belleria.war2victory.inventory;

public final class RewardEntry
{
	String label;
	long expireTime;
}
