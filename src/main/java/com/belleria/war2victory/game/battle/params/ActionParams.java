package com.belleria.war2victory.game.battle.params;

import com.belleria.war2victory.game.ui.page.BasePage;

/**
 * Holds the values copied into an outgoing action packet, plus the page restored after the reply.
 */
public final class ActionParams
{
    /**
     * The source id.
     */
    public int sourceId;

    /**
     * The target id.
     */
    public int targetId;

    /**
     * The count.
     */
    public int count;

    /**
     * The type.
     */
    public int type;

    /**
     * The page restored once the action is confirmed.
     */
    public BasePage hero;
}
