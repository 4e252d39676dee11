/*
 * City tab of CapitalTabs, whose content is a divider-less list backed by CityAdapter.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class CityTab extends TabPanel {
  private ListView list;
  
  public CityTab(final Context context) {
    super(context);
    setTextRes(StringIds2.cityTabTitle);
  }
  
  @Override
  public View createView() { return null; }
  
  
  @Override
  public View createTabContent(final String tag)
  { 
    list = ListViewFactory.createListView(new CityAdapter(this));
    list.setVerticalFadingEdgeEnabled(false);
    list.setDividerHeight(0);
    list.setVerticalFadingEdgeEnabled(false);
    return list;
  }
  
  /**
   * Only logs an analytics event. Unlike ArmyTab.refresh3, it does not call notifyDataSetChanged.
   */
  @Override
  public void refresh3() { FlurryAgent.logEvent("CityIcon_ArmyInfo"); }
}
