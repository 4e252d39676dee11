package com.belleria.war2victory.game.notice;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.resource.CounterMessage;
import com.belleria.war2victory.c.b.protocol.SquadMessage;
import com.belleria.war2victory.c.b.protocol.Unit;

/**
 * Static buff flags, rebuilt from packet 704 on every refresh and counted down by BuffTicker.
 */
public final class BuffState
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    /**
     * Whether any buff is active.
     */
    public static boolean anyActive;

    /**
     * Whether the deploy page hides its help button. Nothing in this version sets it.
     */
    public static boolean hideHelpButton;

    /**
     * Whether item 64 or 6780 is active.
     */
    public static boolean buff64Active;

    /**
     * The remaining time of item 64 or 6780.
     */
    public static long buff64Remaining;

    /**
     * The expiry time of item 64 or 6780.
     */
    public static long buff64ExpireAt;

    /**
     * Whether item 22 is active.
     */
    public static boolean buff22Active;

    /**
     * The remaining time of item 22.
     */
    public static long buff22Remaining;

    /**
     * The expiry time of item 22.
     */
    public static long buff22ExpireAt;

    /**
     * Whether item 61 is active.
     */
    public static boolean buff61Active;

    /**
     * The remaining time of item 61.
     */
    public static long buff61Remaining;

    /**
     * The expiry time of item 61.
     */
    public static long buff61ExpireAt;

    /**
     * Whether item 6292 is active.
     */
    public static boolean buff6292Active;

    /**
     * The remaining time of item 6292.
     */
    public static long buff6292Remaining;

    /**
     * The expiry time of item 6292.
     */
    public static long buff6292ExpireAt;

    /**
     * Whether item 6808 is active.
     */
    public static boolean buff6808Active;

    /**
     * The remaining time of item 6808.
     */
    public static long buff6808Remaining;

    /**
     * The expiry time of item 6808.
     */
    public static long buff6808ExpireAt;

    /**
     * Whether item 6809 is active.
     */
    public static boolean buff6809Active;

    /**
     * The remaining time of item 6809.
     */
    public static long buff6809Remaining;

    /**
     * The expiry time of item 6809.
     */
    public static long buff6809ExpireAt;

    /**
     * Whether item 6810 is active.
     */
    public static boolean buff6810Active;

    /**
     * The remaining time of item 6810.
     */
    public static long buff6810Remaining;

    /**
     * The expiry time of item 6810.
     */
    public static long buff6810ExpireAt;

    /**
     * The tag.
     */
    private static boolean initialized = false;

    // Methods
    //----------------------------------------------------------------------------------------------

    /// <summary>
    /// Refreshes the buffs.
    /// </summary>
    public static void refreshBuffs()
    {
        long now = 0;
        final SquadMessage squadMsg = (SquadMessage)NetManager.getInstance().getPacket(
                704);

        // Everything is cleared first, so a buff missing from the latest 704 packet ends up
        // inactive.
        BuffState.buff64Active = false;
        BuffState.buff64Remaining = 0;
        BuffState.buff64ExpireAt = 0;

        BuffState.buff22Active = false;
        BuffState.buff22Remaining = 0;
        BuffState.buff22ExpireAt = 0;

        BuffState.buff61Active = false;
        BuffState.buff61Remaining = 0;
        BuffState.buff61ExpireAt = 0;

        BuffState.buff6292Active = false;
        BuffState.buff6292Remaining = 0;
        BuffState.buff6292ExpireAt = 0;

        BuffState.buff6808Active = false;
        BuffState.buff6808Remaining = 0;
        BuffState.buff6808ExpireAt = 0;

        BuffState.buff6809Active = false;
        BuffState.buff6809Remaining = 0;
        BuffState.buff6809ExpireAt = 0;

        BuffState.buff6810Active = false;
        BuffState.buff6810Remaining = 0;
        BuffState.buff6810ExpireAt = 0;

        BuffState.anyActive = false;

        // The loop trusts squadMsg.count; it must not exceed the size of items.
        for (int i = 0; i < squadMsg.count; i++)
        {
            final long kind = ((Unit)squadMsg.items.get(i)).id;

            // Packet 603 is fetched on every pass; its totalCount serves as the current time.
            final CounterMessage counter = (CounterMessage)NetManager.getInstance().getPacket(
                    603);

            // Any exception reading the counter, a null packet included, falls back to the panel
            // timestamp.
            try
            {
                now = counter.totalCount;
            }
            catch (final Exception e)
            {
                final GameActivity activity = GameActivity.activeInstance;
                now = GameActivity.getPanelTimestamp();
            }

            final long time = ((Unit)squadMsg.items.get(i)).timestamp;
            // Expiry is now plus the remaining time, in the same unit: now 1000000 and time 60000
            // give 1060000.
            final long expire = now + time;

            // Items 64 and 6780 share one slot. A later matching item overwrites the earlier one's
            // times, and unlisted ids are ignored.
            if (kind == 64 || kind == 6780)
            {
                BuffState.buff64Active = true;
                BuffState.buff64Remaining = time;
                BuffState.buff64ExpireAt = expire;
                BuffState.anyActive = true;
            }
            else if (kind == 22)
            {
                BuffState.buff22Active = true;
                BuffState.buff22Remaining = time;
                BuffState.buff22ExpireAt = expire;
                BuffState.anyActive = true;
            }
            else if (kind == 61)
            {
                BuffState.buff61Active = true;
                BuffState.buff61Remaining = time;
                BuffState.buff61ExpireAt = expire;
                BuffState.anyActive = true;
            }
            else if (kind == 6292)
            {
                BuffState.buff6292Active = true;
                BuffState.buff6292Remaining = time;
                BuffState.buff6292ExpireAt = expire;
                BuffState.anyActive = true;
            }
            else if (kind == 6808)
            {
                BuffState.buff6808Active = true;
                BuffState.buff6808Remaining = time;
                BuffState.buff6808ExpireAt = expire;
                BuffState.anyActive = true;
            }
            else if (kind == 6809)
            {
                BuffState.buff6809Active = true;
                BuffState.buff6809Remaining = time;
                BuffState.buff6809ExpireAt = expire;
                BuffState.anyActive = true;
            }
            else if (kind == 6810)
            {
                BuffState.buff6810Active = true;
                BuffState.buff6810Remaining = time;
                BuffState.buff6810ExpireAt = expire;
                BuffState.anyActive = true;
            }
        }

        // Count the active buffs down on the timer
        if (BuffState.anyActive && !BuffState.initialized)
        {
            // Registration only happens when at least one buff is active after the refresh.
            GameTimer.getInstance().registerObserver(
                TimerIds.BUFF_TICK, BuffTicker.getInstance());
        }
    }
}
