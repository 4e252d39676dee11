/*
 * Builds a tabbed page of unit views chosen by compact and initialTab, then sets its title and
 * result code 10 before build. Compact mode, and initialTab 7, add the hero, exchange and detail
 * tabs with the flag false and type 0. Types 0, 1, 2, 4, 6 and 8 add those three tabs with the
 * flag true and pass the type on. Types 3 and 5 add only the hero tab, and any other type adds no
 * page.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class TabPanel extends TabPage
{
  public TabPanel(final Context context, final BasePage basePage, final boolean compact, final int initialTab)
  {
    super(context,basePage);
    if(compact) {
      addPage(new HeroTabView(context,false,this,0));
      addPage(new ExchangeListTab(context,false,this,0));
      addPage(new TabbedDetailPanel(context,false,0));
    }
    else {
    	int type=initialTab;
    	switch(type){
    		case 0:
    		case 1:
    		case 2:
    		case 4:
    		case 6:
    		case 8:
    			addPage(new HeroTabView(context,true,this,type));
    			addPage(new ExchangeListTab(context,true,this,type));
    			addPage(new TabbedDetailPanel(context,true,type));
    			break;
    		case 3:
    		case 5:
    			addPage(new HeroTabView(context,true,this,type));
    			break;
    		case 7:
    			addPage(new HeroTabView(context,false,this,0));
    			addPage(new ExchangeListTab(context,false,this,0));
    			addPage(new TabbedDetailPanel(context,false,0));
    			break;
    		default:
    			break;
    	}
    }
    this.setTitleRes(StringIds2.unit_tab_title);
    this.setResultCode(10);
    build();
  }

  @Override
  public void onTransitionEnd()
  {
    // Page 0 is the HeroTabView whenever the type added pages; it stops taking timer ticks.
    if(getCurrentTabIndex() >= 0)
      GameTimer.getInstance().deleteObserver((HeroTabView) getPage(0));
  }
}
