/*
 * Opens the market. onSelect records the tab, shows the overlay and requests messages 401, 206,
 * 20001, 20002, 730 and 714, which MarketScreen and its tabs later read from the cache. When the
 * 714 reply arrives, onResult logs an analytics event, builds the screen on the recorded tab,
 * hides the overlay and resets the tab to 0.
 */
package com.belleria.war2victory.game.ui.market2;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.GameCallback;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

public class MarketTabController
  implements ResultListener, GameCallback
{
  protected int currentTab = 0;
  
  protected BasePage createScreen(int paramInt)
  {
    return new MarketScreen(paramInt);
  }
  
  @Override
  public final void start()
  {
    // start always opens the first tab.
    onSelect(0);
  }
  
  @Override
  public final void onResult(NetRequest paramNetRequest)
  {
    switch (paramNetRequest.messageType)
    {
    case 714:
      FlurryAgent.logEvent("ToolsBar_market");
      createScreen(this.currentTab).restore();
      GameActivity.activeInstance.hideOverlay();
      this.currentTab = 0;
      break;
    default:
      break;
    }
  }
  
  @Override
  public final void onSelect(int paramInt)
  {
    this.currentTab = paramInt;
    GameActivity.activeInstance.showOverlay();
    NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] { 401, 206, 20001, 20002, 730, 714 });
  }
}
