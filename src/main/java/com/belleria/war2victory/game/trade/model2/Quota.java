/*
 * Inputs for QuotaHandler: amount, level and rank fill its first request, and amount is reused in
 * its follow-ups.
 */
package com.belleria.war2victory.game.trade.model2;

public final class Quota {
	public int amount;
	public byte level;
	public byte rank;
}
