/*
 * Builds Event records holding kind, mode, value, extra and icon. Each create method makes a new
 * Event, sets all five fields, stores it in the static instance field and returns it, so instance
 * refers to the last one built by a factory. Most factories use defaultExtra 10002 and defaultIcon
 * 1. Coin and token events both have kind 15 and take their value from the serverTime of the
 * GameStatePacket for type 0xCE; only their mode differs.
 */
package com.belleria.war2victory.game.notice;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class Event
{
    public static Event createCoinEvent()
    {
        final GameStatePacket basicMsg = (GameStatePacket)NetManager.getInstance().getPacket(0xCE);
        Event.instance = new Event();
        Event.instance.kind = 15;
        // coinMode is 2, while createTokenEvent uses defaultMode 1.
        Event.instance.mode = Event.coinMode;
        Event.instance.value = basicMsg.serverTime;
        Event.instance.extra = Event.defaultExtra;
        Event.instance.icon = Event.defaultIcon;
        return Event.instance;
    }

    /**
     * The only factory that takes icon and extra from the caller.
     */
    public static Event createExpEvent(final long value, final int icon, final int extra)
    {
        Event.instance = new Event();
        Event.instance.kind = 14;
        Event.instance.mode = Event.defaultMode;
        Event.instance.value = value;
        Event.instance.extra = extra;
        Event.instance.icon = icon;
        return Event.instance;
    }

    public static Event createFameEvent(final long value)
    {
        Event.instance = new Event();
        Event.instance.kind = 7;
        Event.instance.mode = Event.defaultMode;
        Event.instance.value = value;
        Event.instance.extra = Event.defaultExtra;
        Event.instance.icon = Event.defaultIcon;
        return Event.instance;
    }

    public static Event createGiftEvent(final long value)
    {
        Event.instance = new Event();
        Event.instance.kind = 16;
        Event.instance.mode = Event.giftMode;
        Event.instance.value = value;
        Event.instance.extra = Event.defaultExtra;
        Event.instance.icon = Event.defaultIcon;
        return Event.instance;
    }

    public static Event createHonorEvent(final long value)
    {
        Event.instance = new Event();
        Event.instance.kind = 17;
        Event.instance.mode = Event.defaultMode;
        Event.instance.value = value;
        Event.instance.extra = Event.defaultExtra;
        Event.instance.icon = Event.defaultIcon;
        return Event.instance;
    }

    public static Event createItemEvent(final int value)
    {
        Event.instance = new Event();
        Event.instance.kind = 24;
        Event.instance.mode = Event.defaultMode;
        // The int widens to long without loss, so a negative value stays negative.
        Event.instance.value = ((long)value);
        Event.instance.extra = Event.defaultExtra;
        Event.instance.icon = Event.defaultIcon;
        return Event.instance;
    }

    public static Event createMedalEvent(final long value)
    {
        Event.instance = new Event();
        Event.instance.kind = 25;
        // A literal 1 rather than defaultMode; both are 1 as the code stands.
        Event.instance.mode = 1;
        Event.instance.value = value;
        Event.instance.extra = Event.defaultExtra;
        Event.instance.icon = Event.defaultIcon;
        return Event.instance;
    }

    public static Event createSpecialEvent(final long value)
    {
        // Starts from a gift event, so kind 16, extra and icon come from there and only mode is
        // replaced, by specialMode 2.
        Event.instance = Event.createGiftEvent(value);
        Event.instance.mode = Event.specialMode;
        return Event.instance;
    }

    public static Event createTimeEvent(final int mode, final long value)
    {
        Event.instance = new Event();
        // mode comes from the caller here; kind 1 is fixed.
        Event.instance.kind = 1;
        Event.instance.mode = mode;
        Event.instance.value = value;
        Event.instance.extra = Event.defaultExtra;
        Event.instance.icon = Event.defaultIcon;
        return Event.instance;
    }

    public static Event createTokenEvent()
    {
        final GameStatePacket basicMsg = (GameStatePacket)NetManager.getInstance().getPacket(0xCE);
        Event.instance = new Event();
        Event.instance.kind = 15;
        Event.instance.mode = Event.defaultMode;
        Event.instance.value = basicMsg.serverTime;
        Event.instance.extra = Event.defaultExtra;
        Event.instance.icon = Event.defaultIcon;
        return Event.instance;
    }

    public int extra;
    public int icon;
    /**
     * These statics sit below the methods, but Java sets them when the class is initialized,
     * before any factory can run.
     */
    private static int giftMode = 1;
    private static int specialMode = 2;
    private static int defaultIcon = 1;
    private static int defaultExtra = 10002;
    private static Event instance;
    private static int defaultMode = 1;

    public int kind;

    public int mode;
    private static int coinMode = 2;

    public long value;

    /**
     * Leaves every field at zero; unlike the factories, neither constructor touches instance.
     */
    public Event()
    {
        super();
    }

    /**
     * Sets all five fields from the arguments and leaves the static instance untouched.
     */
    public Event(final int kind, final int mode, final long value, final int extra, final int icon)
    {
        super();
        this.kind = kind;
        this.mode = mode;
        this.value = value;
        this.extra = extra;
        this.icon = icon;
    }
}
