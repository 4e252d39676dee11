/*
 * Tabbed market page titled marketTitle, with record id 18000 and settings from cached message
 * 401. When that message's hp field is 1, a TimedListTab is added as the first tab and the screen
 * subscribes to GameTimer, passing every tick to that tab; onTransitionEnd unsubscribes under the
 * same check. Tabs are added in setupTabs before build and selectTab run, so the constructor's tab
 * index counts the timed tab when it is present.
 */
package com.belleria.war2victory.game.ui.market2;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.PlayerProfile;

import java.util.Observable;
import java.util.Observer;

public class MarketScreen
  extends TabPage
  implements Observer
{
  private TimedListTab header;
  private PlayerProfile config;
  
  public MarketScreen()
  {
    this(0);
  }
  
  public MarketScreen(int paramInt)
  {
    super(GameActivity.activeInstance, null);
    setTitleRes(StringIds2.marketTitle);
    setRecordId(18000);
    // config must be set before setupTabs and the timer check, because both read it through
    // isEnabled2.
    this.config = ((PlayerProfile)NetManager.getInstance().getMessage(401));
    setupTabs();
    build();
    selectTab(paramInt);
    if (isEnabled2()) {
      GameTimer.getInstance().addObserver(this);
    }
  }
  
  private boolean isEnabled2()
  {
    return this.config.hp == 1;
  }
  
  @Override
  public final void onTransitionEnd()
  {
    if (isEnabled2()) {
      GameTimer.getInstance().deleteObserver(this);
    }
  }
  
  @Override
  public final void refresh()
  {
    // Only the page of the selected tab is refreshed.
    getPage(getCurrentTabIndex()).refresh3();
  }
  
  protected void setupTabs()
  {
    if (isEnabled2())
    {
      this.header = new TimedListTab(getContext(), StringIds2.timedTabTitle);
      addPage(this.header);
    }
    addPage(new ListTab(getContext(), StringIds2.typeThreeTabTitle, 3));
    addPage(new ListTab(getContext(), StringIds2.typeSevenTabTitle, 7));
    addPage(new GoodsTab(getContext(), StringIds2.goodsTabTitle));
  }
  
  @Override
  public void update(Observable paramObservable, Object paramObject)
  {
    // header stays null when the timed tab is off, so ticks are ignored in that case.
    if (this.header != null) {
      this.header.onTick();
    }
  }
}
