/*
 * Holds three public flags; with no initializers all start false, unlike the defaults in
 * AllianceNotice and SystemNotice.
 */
package com.belleria.war2victory.game.notice;

/**
 * The Class BattleNotice.
 */
public final class BattleNotice extends NoticeBase
{
    // Member Fields
    //----------------------------------------------------------------------------------------------

    public boolean enabledB;

    public boolean enabledA;

    public boolean enabledC;
}
