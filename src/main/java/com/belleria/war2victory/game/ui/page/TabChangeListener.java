/*
 * Handles a tab switch in a TabPage. It restyles all tab indicators, swaps the page footer to the
 * view built for the new tab, refreshes that tab's panel, redraws the host and calls the page's
 * onTabSelected hook. The size checks skip the footer swap and the refresh when no tabs were
 * built.
 */
package com.belleria.war2victory.game.ui.page;

import android.view.View;

final class TabChangeListener
  implements android.widget.TabHost.OnTabChangeListener
{

    TabChangeListener(TabPage tabpage)
    {
        super();
        tabPage = tabpage;
    }

    @Override
    public final void onTabChanged(String s)
    {
        tabPage.styleTabs(tabPage.tabHost);
        int i = tabPage.tabHost.getCurrentTab();
        if(tabPage.pageViews.size() > 0)
            tabPage.setFooterView((View)tabPage.pageViews.get(i));
        if(tabPage.pages.size() > 0)
        {
            TabPanel tabpanel = (TabPanel)tabPage.pages.get(i);
            if(tabpanel != null)
                tabpanel.refresh3();
        }
        tabPage.tabHost.invalidate();
        tabPage.onTabSelected();
    }

    final TabPage tabPage;
}
