package com.belleria.war2victory.game.notice;

/**
 * The Class AllianceNotice.
 */
public final class AllianceNotice extends NoticeBase
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    public boolean enabledA;

    /**
     * Here enabledB starts true and enabledC false; enabledA keeps the default false.
     */
    public boolean enabledB = true;

    public boolean enabledC = false;
}
