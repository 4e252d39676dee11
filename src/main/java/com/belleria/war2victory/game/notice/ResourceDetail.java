package com.belleria.war2victory.game.notice;

/**
 * How one resource's gain is made up: the fixed gain, three percentage bonuses and the buff bonus,
 * each as an amount and a percent (ResourceTicker.getRateDetail).
 */
public final class ResourceDetail
{
    public long gainValue;
    public long amount;
    public int amountPercent;
    public long amountB;
    public int amountBPercent;
    public long amountC;
    public int amountCPercent;
    public long amountD;
    public int amountDPercent;
}
