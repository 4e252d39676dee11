/*
 * Input for RecruitAction; count and amount fill the request, target and slot the panel.
 */
package com.belleria.war2victory.game.command.params;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class CityParams
{
    public BasePage target;
    
    public long amount;
    public int count;
    public int slot;
}
