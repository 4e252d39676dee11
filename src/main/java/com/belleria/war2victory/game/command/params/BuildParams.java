/*
 * Plain holder for BuildAction: target is the page to refresh, the rest is copied onto the 526
 * packet.
 */
package com.belleria.war2victory.game.command.params;

import com.belleria.war2victory.game.ui.page.BasePage;

public final class BuildParams
{
    public BasePage target;
    
    public long timestamp;
    public int level;
    public byte mode;
    public byte flag;    
}
