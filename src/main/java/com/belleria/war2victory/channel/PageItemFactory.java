/*
 * MarketTabScreen whose pages are PayTabPage instances, each built with the index the base screen
 * asks for. GameActivityBelleria installs it as the game screen.
 */
package com.belleria.war2victory.channel;

import com.belleria.war2victory.game.ui.market2.MarketTabScreen;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.pay.PayTabPage;

/**
 * 充值界面屏幕
 */
public final class PageItemFactory extends MarketTabScreen {
  
	/**
	 * 创建第index个页面界面
	 */ 
    @Override
    protected final BasePage createScreen(final int index) {
	  return new PayTabPage(index);
    } 
}
