/*
 * Summary tab, added first to CapitalTabs. Its content is a list with 8-pixel dividers backed by a
 * RewardAdapter built from this tab and its context.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class SummaryTab extends TabPanel {
  public SummaryTab(final Context context) {
    super(context);
    setTextRes(StringIds2.summaryTabTitle);
  }
  
  @Override
  public View createView() {
    return null;
  }
  
  @Override
  public View createTabContent(final String tag) {
    adapter = new RewardAdapter(this, getContext());
    list = ListViewFactory.createListView(adapter);
    list.setDividerHeight(8);
    list.setVerticalFadingEdgeEnabled(false);
    return list;
  }
  
  /**
   * Empty, so the adapter is never notified from here.
   */
  @Override
  public void refresh3() {}
  
  private BaseAdapter adapter;
  
  private ListView list;
}
