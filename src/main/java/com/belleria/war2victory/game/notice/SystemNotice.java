package com.belleria.war2victory.game.notice;

/**
 * The Class SystemNotice.
 */
public final class SystemNotice extends NoticeBase
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    public boolean visible = true;

    /**
     * Here visible and enabled start true and checked false; the other notice classes use
     * different defaults.
     */
    public boolean checked = false;

    public boolean enabled = true;
}
