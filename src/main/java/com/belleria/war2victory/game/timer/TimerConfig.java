/*
 * Copies the level, item list and count from the packet NetManager returns for request 1301 into
 * total, entries and cooldown. The getters return these copies, so they keep their old values
 * until refresh runs again.
 */
package com.belleria.war2victory.game.timer;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.info.MissionInfo;

import java.util.List;

public final class TimerConfig {
    private int total;
    private int cooldown;
    private List entries;

    public TimerConfig() {
        refresh();
    }

    public final void refresh() {
        MissionInfo config = (MissionInfo) NetManager.getInstance().getRequest(1301);
        total = config.getLevel();
        entries = config.getItems();
        cooldown = config.getCount();
    }

    public final int getCooldown() {
        return cooldown;
    }

    public final List getEntries() {
        return entries;
    }

    public final int getTotal() {
        return total;
    }
}
