/*
 * Input for UpgradeAction; kind, amount and heroId fill the request, and name becomes the motto.
 */
package com.belleria.war2victory.game.command.params;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class HeroParams
{
    public BasePage target;
    
    public long amount;
    public byte kind;
    public int heroId;    
    public String name;
}
