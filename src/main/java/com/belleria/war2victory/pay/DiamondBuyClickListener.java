/*
 * Buy-button handler for one diamond row. It logs a per-level analytics event and builds a
 * PaymentOrder from the entry's name, tag, rating and id. When the 26002 flag is set it pays
 * directly through AlipayPayMethod; otherwise it opens a PayWindow to choose a method.
 */
package com.belleria.war2victory.pay;

import android.view.View;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.flagpackets.FlagStatePacket;
import com.belleria.war2victory.game.notice.PaymentOrder;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.payment.AlipayPayMethod;
import com.belleria.war2victory.payment.PayMethod;

final class DiamondBuyClickListener implements android.view.View.OnClickListener {
  final DiamondListAdapter owner;
  final int position;

  DiamondBuyClickListener(DiamondListAdapter paramDiamondListAdapter, int paramInt) {
    this.owner = paramDiamondListAdapter;
    this.position = paramInt;
  }

  @Override
  public final void onClick(View view) {
    // The event name embeds the entry level; level 5 logs pay_diamond5_click.
    FlurryAgent.logEvent("pay_diamond" + this.owner.data.entries.get(this.position).level + "_click");

    String productName = this.owner.data.entries.get(this.position).name;
    String productDescription = this.owner.data.entries.get(this.position).tag;
    // Multiplies rating by 100 and truncates toward zero, so 6.0 becomes 600 and 0.5 becomes 50.
    int productCents = (int) (100.0F * this.owner.data.entries.get(this.position).rating);

    PaymentOrder order = new PaymentOrder(productName, productDescription, productCents, owner.data.entries.get(position).id);
    FlagStatePacket bindingState = (FlagStatePacket) NetManager.getInstance().getPacket(26002);
    if (bindingState.isFlagOne()) {
      PayMethod payMethod = AlipayPayMethod.getInstance();
      payMethod.setOrder(order);
      payMethod.startPayment();
    } else {
      // The PayWindow gets a new PayTabPage at tab 0 as its parent page.
      new PayWindow(this.owner.owner.context, this.owner.data.entries.get(this.position), order, new PayTabPage(0)).restore();
    }
  }
}
