package com.belleria.war2victory.game.notice;

/**
 * The Class SystemNotice.
 */
public final class SystemNotice extends NoticeBase
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    public boolean enabledC = true;

    /**
     * Here enabledA and enabledC start true and enabledB false; the other notice classes use
     * different defaults.
     */
    public boolean enabledB = false;

    public boolean enabledA = true;
}
