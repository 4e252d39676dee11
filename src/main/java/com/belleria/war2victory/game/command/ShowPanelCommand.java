/*
 * When started, builds a fresh CityIconTabs and calls restore on it; the command holds no state.
 */
package com.belleria.war2victory.game.command;

import com.belleria.war2victory.game.control.Startable;
import com.belleria.war2victory.game.ui.cityicon.CityIconTabs;

public final class ShowPanelCommand implements Startable
{
    @Override
    public final void start() {
        new CityIconTabs().restore();
    }
}
