/*
 * Army tab of CapitalTabs. Its content is a divider-less list backed by ArmyAdapter, and refresh3
 * redraws that list and logs an analytics event.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class ArmyTab extends TabPanel {
  public ArmyTab(final Context context) {
    super(context);
    setTextRes(StringIds2.armyTabTitle);
  }
  
  @Override
  public View createView() {
    return null;
  }
  
  @Override
  public View createTabContent(final String tag) {
    list = ListViewFactory.createListView(new ArmyAdapter(this));
    list.setVerticalFadingEdgeEnabled(false);
    list.setDividerHeight(0);
    return list;
  }
  
  /**
   * list is set only in createTabContent, so this relies on the tab content having been created
   * first. Notifying the adapter makes the list re-read the buildings list.
   */
  @Override
  public void refresh3() {
    ((BaseAdapter)list.getAdapter()).notifyDataSetChanged();
    FlurryAgent.logEvent("LegionCapitalIcon_ArmyInfo");
  }
  
  private ListView list;
}
