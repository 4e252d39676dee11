/*
 * Builds the home tab page and chooses its first tab from ResourceCheck.getAvailableCount(): -1
 * gives a SummaryTabPanel and any other value an ActionTabPanel. A MainPanel and a MainTabPanel
 * always follow. refresh rebuilds the tabs only when that count has changed since the last build,
 * then refreshes whichever tab is current.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.game.check.ResourceCheck;
import com.belleria.war2victory.StringIds2;

public final class HomeTabPage extends com.belleria.war2victory.game.ui.page.TabPage implements TableData {
    private Context context;
    private int mode;
    private SummaryTabPanel firstTab;
    private ActionTabPanel secondTab;
    private MainPanel thirdTab;

    public HomeTabPage(Context context) {
        super(context, null, (byte) 0);
        this.context = context;
        setTitleRes(StringIds2.home_title);
        mode = ResourceCheck.getAvailableCount();
        refreshTabs();
        build();
    }

    /**
     * The first three panels are created once and reused across rebuilds, while MainTabPanel is
     * created anew on each call.
     */
    private void refreshTabs() {
        if (mode == -1) {
            if (firstTab == null) {
                firstTab = new SummaryTabPanel(context);
            }
            addPage(firstTab);
        } else {
            if (secondTab == null) {
                secondTab = new ActionTabPanel(context);
            }
            addPage(secondTab);
        }

        if (thirdTab == null) {
            thirdTab = new MainPanel(context);
        }
        addPage(thirdTab);
        addPage(new MainTabPanel(context));
    }

    @Override
    public final void refresh() {
        // The count is fetched again after the comparison and stored, so the next refresh compares
        // against the new value.
        if (ResourceCheck.getAvailableCount() != mode) {
            mode = ResourceCheck.getAvailableCount();
            clearPages();
            refreshTabs();
        }

        com.belleria.war2victory.game.ui.page.TabPanel currentPage = getCurrentPage();
        if (currentPage != null) {
            currentPage.refresh3();
        }
    }

    @Override
    public final void onTransitionEnd() {
    }
}
