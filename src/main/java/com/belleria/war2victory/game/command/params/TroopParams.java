/*
 * Input for TroopAction; count and amount set the range, and target is given to the queue panel.
 */
package com.belleria.war2victory.game.command.params;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class TroopParams
{
    public BasePage target;
    
    public long amount;
    public int count;
}
