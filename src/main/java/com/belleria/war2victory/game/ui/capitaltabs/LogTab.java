/*
 * Log tab of CapitalTabs: a list with 8-pixel dividers backed by LogAdapter, which shows the
 * type-961 units or an empty hint.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class LogTab extends TabPanel {
  public LogTab(final Context context) {
    super(context);
    setTextRes(StringIds2.logTabTitle);
  }
  
  @Override
  public View createView() {
    return null;
  }
  
  @Override
  public View createTabContent(final String tag)
  { 
    adapter = new LogAdapter(this, getContext());
    list = ListViewFactory.createListView(adapter);
    list.setDividerHeight(8);
    list.setVerticalFadingEdgeEnabled(false);
    return list;
  }
  
  @Override
  public void refresh3() {}
  
  /**
   * Public, but set only in createTabContent, so it is null until the tab content exists.
   */
  public BaseAdapter adapter;
  
  private ListView list;
}
