/*
 * When started, logs a Flurry event named ToolsBar_treasure, then builds and restores a new
 * TreasureDialog.
 */
package com.belleria.war2victory.game.ui.recruit;

import com.flurry.android.FlurryAgent;

import com.belleria.war2victory.game.control.Startable;

/**
 * 宝物势力工具栏动作。
 */
public final class TreasureToolbarAction implements Startable {

    @Override
    public final void start() {
        FlurryAgent.logEvent("ToolsBar_treasure");
        new TreasureDialog().restore();
    }

}
