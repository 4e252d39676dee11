/*
 * Lazily created payment method with type id 0 that turns the current order into quoted
 * key="value" pairs joined by '&' and passes the result to the com.alipay classes. Merchant fields
 * and the key come from the shared 20010 config packet and the trade number from the 20009 notice
 * packet, so PayMethod's 20010 and 20009 replies must have arrived before launchPayment runs.
 */
package com.belleria.war2victory.payment;

import com.alipay.i;
import com.alipay.p;
import com.belleria.war2victory.R;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.notice.PaymentOrder;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.protocol.config.ServerConfig;
import com.belleria.war2victory.protocol.config.ServerNotice;

import java.net.URLEncoder;

public final class AlipayPayMethod
  extends PayMethod
{
  public static AlipayPayMethod instance;
  
  private AlipayPayMethod() {}
  
  public static AlipayPayMethod getInstance()
  {
    if (instance == null) {
      instance = new AlipayPayMethod();
    }
    return instance;
  }
  
  @Override
  public final void launchPayment()
  {
    com.alipay.a payCallback = new com.alipay.a();
    PaymentOrder order = getOrder();
    ServerConfig config = (ServerConfig)NetManager.getInstance().getPacket(20010);
    ServerNotice notice = (ServerNotice)NetManager.getInstance().getPacket(20009);
    StringBuilder builder = new StringBuilder();
    builder.append("partner=\"" + config.serverInfo.partner + "\"&");
    builder.append("seller=\"" + config.serverInfo.seller + "\"&");
    // The notice content fetched for the current product becomes out_trade_no.
    String tradeNo = notice.content;
    builder.append("out_trade_no=\"" + tradeNo + "\"&");
    builder.append("subject=\"" + order.subject + "\"&");
    builder.append("body=\"" + order.body + "\"&");
    String feeFormat = "";
    Object[] feeArgs = new Object[1];
    feeArgs[0] = Double.valueOf(1.0D * order.price / 100.0D);
    String fee = String.format(feeFormat, feeArgs);
    builder.append("total_fee=\"" + fee + "\"&");
    builder.append("notify_url=\"" + config.serverInfo.notifyUrl + "\"");
    // The text is captured before the sign fields are appended, so p.a receives only the order
    // fields, ending at notify_url.
    String content = builder.toString();
    // Sign the order data and append the signature
    String sign = p.a(content, config.serverInfo.rsaKey);
    // The one-argument URLEncoder.encode uses the platform's default charset.
    builder.append("&sign=\"" + URLEncoder.encode(sign) + "\"&").append("sign_type=\"RSA\"");
    if (new com.alipay.d(GameActivity.activeInstance).a())
    {
      i payer = new i();
      String orderInfo = builder.toString();
      // The boolean returned here decides whether the overlay is shown or hidden.
      if (payer.a(orderInfo, payCallback, GameActivity.activeInstance)) {
        GameActivity.activeInstance.showOverlay();
      } else {
        GameActivity.activeInstance.hideOverlay();
      }
    }
  }
  
  @Override
  public final String getTitle()
  {
    return GameActivity.activeInstance.getString(R.string.pay_alipay_text);
  }
  
  @Override
  public final int getIconRes()
  {
    return R.drawable.pay_zfb_logo;
  }
  
  @Override
  public final int getType()
  {
    return 0;
  }
  
  /**
   * Sent as the config type in PayMethod.startPayment's 20010 request.
   */
  @Override
  public final byte getTypeId()
  {
    return 0;
  }
}
