/*
 * Counts down the buff timers kept in BuffState from a single lazily created observer, which
 * BuffState.refreshBuffs registers with GameTimer under TimerIds.BUFF_TICK. Each update call takes
 * 1000 off every positive remaining time it covers and, for a time already at zero or below,
 * clears that buff's active flag. It then rebuilds anyActive from those flags. The 6292 buff is
 * not in this set.
 */
package com.belleria.war2victory.game.notice;

import java.util.Observable;
import java.util.Observer;

/**
 * The Class BuffTicker.
 */
public final class BuffTicker implements Observer
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    /**
     * The instance.
     */
    private static BuffTicker instance;

    // Constructor
    //----------------------------------------------------------------------------------------------

    /// <summary>
    /// Prevents a default instance of the <see cref="BuffTicker"/> class from being created.
    /// </summary>
    private BuffTicker()
    {
    }

    // Methods
    //----------------------------------------------------------------------------------------------

    /// <summary>
    /// Gets the instance.
    /// </summary>
    /// <returns></returns>
    public static BuffTicker getInstance()
    {
        if (BuffTicker.instance == null)
        {
            BuffTicker.instance = new BuffTicker();
        }

        // Created on the first call; later calls return the same object.
        return BuffTicker.instance;
    }

    /* (non-Javadoc)
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    @Override
    public final void update(final Observable observable, final Object data)
    {
        // Count each buff down by one second and clear it once expired
        if (BuffState.buff61Remaining > 0)
        {
            // Worked trace: 2500 becomes 1500, then 500, then -500, and only the fourth call
            // clears the flag, so a buff stays active for one call after its time runs out.
            BuffState.buff61Remaining -= 1000;
        }
        else
        {
            // Only the flag changes; buff61ExpireAt keeps its value.
            BuffState.buff61Active = false;
        }

        if (BuffState.buff22Remaining > 0)
        {
            BuffState.buff22Remaining -= 1000;
        }
        else
        {
            BuffState.buff22Active = false;
        }

        if (BuffState.buff64Remaining > 0)
        {
            BuffState.buff64Remaining -= 1000;
        }
        else
        {
            BuffState.buff64Active = false;
        }

        if (BuffState.buff6808Remaining > 0)
        {
            BuffState.buff6808Remaining -= 1000;
        }
        else
        {
            BuffState.buff6808Active = false;
        }

        if (BuffState.buff6809Remaining > 0)
        {
            BuffState.buff6809Remaining -= 1000;
        }
        else
        {
            BuffState.buff6809Active = false;
        }

        if (BuffState.buff6810Remaining > 0)
        {
            BuffState.buff6810Remaining -= 1000;
        }
        else
        {
            BuffState.buff6810Active = false;
        }

        // buff6292Active takes no part here, so that buff alone leaves anyActive false after a
        // tick.
        BuffState.anyActive = BuffState.buff61Active || BuffState.buff22Active ||
            BuffState.buff64Active || BuffState.buff6808Active || BuffState.buff6809Active ||
            BuffState.buff6810Active;
    }
}
