/*
 * Receives the gateway code that PaymentTask posts as message 1 and reacts to it on the Handler's
 * thread. Each code is logged as a FlurryAgent event named pay_shenzhoufu_result_ followed by the
 * code. Code 200 clears the stored order id and shows the pay tab and a success dialog; each
 * listed failure code reports the order id through packet 20012 and shows the S10672 text filled
 * with a reason and the code. Whatever the code, owner.onFailure runs afterwards.
 */
package com.belleria.war2victory.payment;

import android.os.Handler;
import android.os.Message;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.R;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.protocol.config.ServerConfig;
import com.belleria.war2victory.protocol.config.ServerNotice;
import com.belleria.war2victory.protocol.config.TextMessage;
import com.belleria.war2victory.pay.PayTabPage;

final class ShenzhoufuResultHandler
  extends Handler
{
  final ShenzhoufuPayMethod owner;
  
  ShenzhoufuResultHandler(ShenzhoufuPayMethod owner)
  {
    this.owner = owner;
  }
  
  // Shows the outcome of the card payment; every failure reports the order back to the server
  @Override
  public final void handleMessage(Message message)
  {
    // Messages with any other what value are ignored entirely, including the final onFailure call.
    if (message.what == 1)
    {
      int code = ((Integer)message.obj).intValue();
      GameActivity activity = GameActivity.activeInstance;
      // Example: a gateway code of 911 is logged as pay_shenzhoufu_result_911.
      FlurryAgent.logEvent("pay_shenzhoufu_result_" + code);
      // Codes that match no case, such as 300, show no dialog and send no 20012 request, but still
      // reach onFailure.
      switch (code)
      {
      // Group for -1 (sendPaymentRequest failed or got an unreadable reply), 0, 501 and 502, shown
      // with the pay_error_1 reason.
      case -1: 
      case 0: 
      case 501: 
      case 502: 
      {
        // Packet 20012 is sent with the order id from the 20009 notice; PayMethod.onResult has no
        // 20012 case, so only a resultCode of -1 on that reply produces another dialog.
        TextMessage textMessage = (TextMessage)NetManager.getInstance().getPacket(20012);
        textMessage.setText(((ServerNotice)NetManager.getInstance().getPacket(20009)).content);
        NetManager.getInstance().listen(this.owner, activity, new int[] { 20012 });
        String format = activity.getString(R.string.S10672);
        String reason = activity.getString(R.string.pay_error_1);
        TextDialog dialog = new TextDialog(activity, String.format(format, new Object[] { reason, Integer.valueOf(code) }));
        PanelManager.show(activity, dialog);
        break;
      }
      // Blanks the stored order id, then opens PayTabPage 0 and the pay_success dialog.
      case 200: 
      {
        ((ServerNotice)NetManager.getInstance().getPacket(20009)).content = "";
        new PayTabPage(0).show();
        TextDialog dialog = new TextDialog(activity, R.string.pay_success);
        PanelManager.show(activity, dialog);
        break;
      }
      // Besides reporting, this group drops the 20010 platformInfo and clears requested, so the
      // next startPayment fetches configuration again before posting.
      case 109: 
      case 201: 
      case 902: 
      case 903: 
      case 904: 
      case 905: 
      case 906: 
      case 907: 
      case 910: 
      case 917: 
      {
        TextMessage textMessage = (TextMessage)NetManager.getInstance().getPacket(20012);
        textMessage.setText(((ServerNotice)NetManager.getInstance().getPacket(20009)).content);
        NetManager.getInstance().listen(this.owner, activity, new int[] { 20012 });
        ServerConfig config = (ServerConfig)NetManager.getInstance().getPacket(20010);
        config.platformInfo = null;
        this.owner.requested = false;
        String format = activity.getString(R.string.S10672);
        String reason = activity.getString(R.string.pay_error_1);
        TextDialog dialog = new TextDialog(activity, String.format(format, new Object[] { reason, Integer.valueOf(code) }));
        PanelManager.show(activity, dialog);
        break;
      }
      // Same report and pay_error_1 reason as the first group.
      case 102: 
      case 908: 
      case 909: 
      case 911: 
      case 912: 
      {
        TextMessage textMessage = (TextMessage)NetManager.getInstance().getPacket(20012);
        textMessage.setText(((ServerNotice)NetManager.getInstance().getPacket(20009)).content);
        NetManager.getInstance().listen(this.owner, activity, new int[] { 20012 });
        String format = activity.getString(R.string.S10672);
        String reason = activity.getString(R.string.pay_error_1);
        TextDialog dialog = new TextDialog(activity, String.format(format, new Object[] { reason, Integer.valueOf(code) }));
        PanelManager.show(activity, dialog);
        break;
      }
      // The only group that uses the pay_error_2 reason.
      case 104: 
      case 107: 
      case 913: 
      case 914: 
      case 915: 
      case 916: 
      {
        TextMessage textMessage = (TextMessage)NetManager.getInstance().getPacket(20012);
        textMessage.setText(((ServerNotice)NetManager.getInstance().getPacket(20009)).content);
        NetManager.getInstance().listen(this.owner, activity, new int[] { 20012 });
        String format = activity.getString(R.string.S10672);
        String reason = activity.getString(R.string.pay_error_2);
        TextDialog dialog = new TextDialog(activity, String.format(format, new Object[] { reason, Integer.valueOf(code) }));
        PanelManager.show(activity, dialog);
        break;
      }
      // Reports with pay_error_1; as the last case it needs no break.
      case 101: 
      case 103: 
      case 105: 
      case 106: 
      {
        TextMessage textMessage = (TextMessage)NetManager.getInstance().getPacket(20012);
        textMessage.setText(((ServerNotice)NetManager.getInstance().getPacket(20009)).content);
        NetManager.getInstance().listen(this.owner, activity, new int[] { 20012 });
        String format = activity.getString(R.string.S10672);
        String reason = activity.getString(R.string.pay_error_1);
        TextDialog dialog = new TextDialog(activity, String.format(format, new Object[] { reason, Integer.valueOf(code) }));
        PanelManager.show(activity, dialog);
      }
      }
      // Runs after the switch for every code, 200 included, so the card fields are blanked and the
      // overlay removed each time.
      this.owner.onFailure();
    }
  }
}
