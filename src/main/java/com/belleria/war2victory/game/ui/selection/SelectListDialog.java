/*
 * Keeps one shared tab page with a SelectTab for each record of request 1607, except rank 4.
 * getInstance builds it on the first call and refreshes the current tab on every later call, so
 * SelectTab and SelectDialog refresh it whenever they fetch it.
 */
package com.belleria.war2victory.game.ui.selection;

import android.content.Context;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city.CityRank;
import com.belleria.war2victory.city.CityRecords;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.ui.page.TabPanel;

import java.util.List;

public final class SelectListDialog
extends TabPage {
    /**
     * Created by the first getInstance call and never cleared in this code, so it keeps the
     * Context it was built with.
     */
    private static SelectListDialog instance;

    private SelectListDialog(Context context) {
        super(context, LayoutIds2.ek, LayoutIds2.fI, null, true);
        this.setResultCode(29);
        this.setRecordId(701);
        List<CityRank> list = ((CityRecords)NetManager.getInstance().getRequest(1607)).getEntries();
        for (int n = 0; n < list.size(); ++n) {
            CityRank cityRank = list.get(n);
            // Rank 4 gets no tab. Any other rank becomes that tab's type byte, and the tab's
            // adapter reads the city list at index rank - 1.
            if (cityRank.rank == 4) continue;
            this.addPage(new SelectTab(context, (byte)cityRank.rank, cityRank.name));
        }
        this.setTabBackgrounds(0, DrawableIds.fV);
        this.build();
    }

    @Override
    public final void onTransitionEnd() {
    }

    public static SelectListDialog getInstance(Context context) {
        if (instance == null) {
            instance = new SelectListDialog(context);
        } else {
            instance.refresh();
        }
        return instance;
    }

    @Override
    public final void refresh() {
        // Only the visible tab is refreshed; with no current page nothing happens.
        TabPanel tabPanel = this.getCurrentPage();
        if (tabPanel != null) {
            tabPanel.refresh3();
        }
    }
}
