/*
 * Keeps a list of BuildingRecord rows and the paging numbers, all read from the packet NetManager
 * holds under message 2112. reload must run before any getter, because every getter reads source
 * or items. The constructor already calls it, and callers call it again to pick up newer packet
 * contents.
 */
package com.belleria.war2victory.game.ui.pager;

import com.belleria.war2victory.game.trade.handler.StartHandler;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.ArmyOverviewPacket;
import com.belleria.war2victory.city2.BuildingRecord;

import java.util.ArrayList;
import java.util.List;

public final class PageModel {
    private List items;
    private ArmyOverviewPacket source;

    public PageModel() {
        this.reload();
    }

    public static void showDialog(TabPanel panel, int index) {
        (new StartHandler(panel, index)).execute();
    }

    public final BuildingRecord getItem(int position) {
        return (BuildingRecord) this.items.get(position);
    }

    public final void reload() {
        // The packet's members are read straight after this cast, so message 2112 must be present
        // when reload runs.
        this.source = (ArmyOverviewPacket) NetManager.getInstance().getMessage(2112);
        // The existing list is cleared rather than replaced, so any caller still holding the
        // object from getItems sees the new rows.
        if (this.items == null) {
            this.items = new ArrayList();
        } else {
            this.items.clear();
        }

        for (int index = 0; index < this.source.members.size(); ++index) {
            this.items.add((BuildingRecord) this.source.members.get(index));
        }
    }

    public final List getItems() {
        return this.items;
    }

    public final int getCurrentPage() {
        return this.source.version;
    }

    public final int getPageCount() {
        return this.source.pageIndex;
    }

    public final int getPageSize() {
        return this.source.pageSize;
    }
}
