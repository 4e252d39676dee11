/*
 * Holds the single mode value that TransferHandler sends in its first request.
 */
package com.belleria.war2victory.game.trade.model2;

public final class Status {
	public byte value;
}
