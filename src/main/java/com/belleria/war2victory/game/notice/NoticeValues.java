package com.belleria.war2victory.game.notice;

/**
 * The five amounts an entry asks for, set by the adapter that lists it. StageNode takes the first
 * four as the stock a build spends.
 */
public final class NoticeValues
{
    public static int first;
    public static int second;
    public static int third;
    public static int fourth;
    public static int fifth;
}
