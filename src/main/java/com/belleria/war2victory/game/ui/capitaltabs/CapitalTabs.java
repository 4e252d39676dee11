/*
 * Builds the capital's tab page from four panels (summary, log, army and city, in that order),
 * sets its title and calls build(). CapitalInfoView creates one after its type-961 request
 * succeeds.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;

/*＜军团标签页面＞应用类*/
public final class CapitalTabs extends TabPage {
  public CapitalTabs(final Context context) {
    super(context, null, (byte)0);
    /*----初始化4个标签*/
    addPage(new SummaryTab(context));
    addPage(new LogTab(context));
    addPage(new ArmyTab(context));
    addPage(new CityTab(context));
    setTitleRes(StringIds2.capitalTabsTitle);
    build();
  }
  
  @Override
  public void refresh() {}
  
  @Override
  public void onTransitionEnd() {}
}
