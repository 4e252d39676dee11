package com.belleria.war2victory.game.notice;

/**
 * The Class BattleNotice.
 */
public final class BattleNotice extends NoticeBase
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    public boolean checked;

    /**
     * All three flags keep Java's default of false, unlike SystemNotice and AllianceNotice.
     */
    public boolean enabled;

    public boolean visible;
}
