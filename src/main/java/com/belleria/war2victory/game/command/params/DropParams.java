/*
 * Input for DismissAction; count and amount become the packet's range.
 */
package com.belleria.war2victory.game.command.params;

public final class DropParams
{
    public long amount;
    public int count;
}
