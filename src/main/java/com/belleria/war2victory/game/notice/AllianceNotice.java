package com.belleria.war2victory.game.notice;

/**
 * The Class AllianceNotice.
 */
public final class AllianceNotice extends NoticeBase
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    public boolean enabled;

    /**
     * Here checked starts true and visible false; enabled keeps the default false.
     */
    public boolean checked = true;

    public boolean visible = false;
}
