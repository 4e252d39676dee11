package com.belleria.war2victory.game.notice;

import com.belleria.war2victory.c.b.protocol.Unit;

/**
 * The Class TroopSnapshot.
 */
public final class TroopSnapshot
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    /**
     * The exp.
     */
    public long exp;

    /**
     * The lvl.
     */
    public int level;

    /**
     * The time.
     */
    public long time;

    /**
     * The unit.
     */
    public Unit unit;

    // Constructor
    //----------------------------------------------------------------------------------------------

    /// <summary>
    /// Instantiates a new troop snapshot.
    /// </summary>
    /// <param name="unit">The unit.</param>
    public TroopSnapshot(final Unit unit)
    {
        // unit must be non-null. Values come from differently named fields: exp from id, time from
        // amount, level from quality. They are copied once, so later unit changes don't show here.
        this.unit = unit;
        this.exp = unit.id;
        this.time = unit.amount;
        this.level = unit.quality;
    }
}
