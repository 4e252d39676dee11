/*
 * Shows a two-tab page with ListTabContent and ListTabPanel, and refreshes only the currently
 * selected tab by calling its refresh3.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;

public final class ListTabPage extends com.belleria.war2victory.game.ui.page.TabPage {
    public ListTabPage(Context context, BasePage parent) {
        super(context, parent);
        setTitleRes(StringIds2.list_tab_title);
        addPage(new ListTabContent(context));
        addPage(new ListTabPanel(context));
        build();
    }

    @Override
    public final void refresh() {
        // Other tabs stay as they were until they become current and refresh runs again.
        getPage(getCurrentTabIndex()).refresh3();
    }

    @Override
    public final void onTransitionEnd() {
    }
}
