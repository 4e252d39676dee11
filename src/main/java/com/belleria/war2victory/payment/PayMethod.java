/*
 * Base for payment methods. startPayment shows the overlay and either requests pay configuration
 * packet 20010 for getTypeId or, once that has succeeded, goes straight to notice packet 20009 for
 * the order's product id. onResult chains 20010 to 20009 and 20009 to the subclass's
 * launchPayment, and any reply with resultCode -1 stops the chain with an error dialog. setOrder
 * must run before startPayment, because the 20009 request reads order.productId.
 */
package com.belleria.war2victory.payment;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.notice.PaymentOrder;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.protocol.config.ServerConfig;
import com.belleria.war2victory.protocol.config.ServerNotice;

public abstract class PayMethod
  implements ResultListener
{
  private PaymentOrder order;
  /**
   * Package-visible so that ShenzhoufuResultHandler can clear it, which makes the next
   * startPayment fetch 20010 again.
   */
  boolean requested = false;
  
  public abstract void launchPayment();
  
  public abstract String getTitle();
  
  public abstract int getIconRes();
  
  public abstract int getType();
  
  public abstract byte getTypeId();
  
  // The pay configuration is fetched once, and again once a card error has dropped it;
  // afterwards only the order is requested
  public void startPayment()
  {
    GameActivity.activeInstance.showOverlay();
    if (!this.requested)
    {
      ServerConfig config = (ServerConfig)NetManager.getInstance().getPacket(20010);
      config.setConfigType(getTypeId());
      NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 20010 });
    }
    else
    {
      ServerNotice notice = (ServerNotice)NetManager.getInstance().getPacket(20009);
      notice.setVersion(this.order.productId);
      NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 20009 });
    }
  }
  
  @Override
  public final void onResult(NetRequest response)
  {
    GameActivity activity = GameActivity.activeInstance;
    // A failing reply removes the overlay and shows the server's errorMessage; nothing further is
    // requested, so the user has to start again.
    if (response.resultCode == -1)
    {
      activity.hideOverlay();
      PanelManager.show(activity, new TextDialog(activity, response.errorMessage));
    }
    else
    {
      switch (response.messageType)
      {
      case 20010: 
        // Set before asking for 20009, so later payments skip the config step.
        this.requested = true;
        ServerNotice notice = (ServerNotice)NetManager.getInstance().getPacket(20009);
        notice.setVersion(this.order.productId);
        NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 20009 });
        break;
      case 20009: 
        launchPayment();
        break;
      }
    }
  }
  
  public final void setOrder(PaymentOrder order)
  {
    this.order = order;
  }
  
  /**
   * Only removes the overlay; ShenzhoufuPayMethod extends it to clear the card data.
   */
  public void onFailure()
  {
    GameActivity.activeInstance.hideOverlay();
  }
  
  public final PaymentOrder getOrder()
  {
    return this.order;
  }
}
