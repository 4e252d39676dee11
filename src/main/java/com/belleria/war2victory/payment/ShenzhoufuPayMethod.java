/*
 * Prepaid-card payment method with type id 1. startPayment opens PayCardDialog for the current
 * order; setCardInfo stores the entered card and runs the base 20010/20009 chain, whose last step,
 * launchPayment, sends the card through PaymentTask on TaskExecutor. sendPaymentRequest builds a
 * form from the 20010 platformInfo, the order and the 20009 order id, posts it to gatewayUrl and
 * returns the gateway's numeric reply, which ShenzhoufuResultHandler shows before onFailure clears
 * the card fields.
 */
package com.belleria.war2victory.payment;

import com.belleria.framework.util.DesCipher;
import com.belleria.framework.util.Md5Util;
import com.belleria.war2victory.R;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.notice.PaymentOrder;
import com.belleria.war2victory.io.TaskExecutor;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.protocol.config.ServerConfig;
import com.belleria.war2victory.protocol.config.ServerNotice;
import com.belleria.war2victory.pay.PayCardDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public final class ShenzhoufuPayMethod
  extends PayMethod
{
  /**
   * Set by setCardInfo and blanked by onFailure.
   */
  private String cardNumber;
  private String cardPassword;
  private static ShenzhoufuPayMethod instance;
  // The prepaid-card gateway the payment form is posted to
  public static String gatewayUrl = "https://pay3.shenzhoufu.com/interface/version3/serverconnszx/entry-noxml.aspx";
  
  public static ShenzhoufuPayMethod getInstance()
  {
    if (instance == null) {
      instance = new ShenzhoufuPayMethod();
    }
    return instance;
  }
  
  // Posts the card payment and returns the gateway's result code, or -1 on failure
  final int sendPaymentRequest()
  {
    int result = -1;
    try
    {
      ServerConfig config = (ServerConfig)NetManager.getInstance().getPacket(20010);
      PaymentOrder order = getOrder();
      List list = new ArrayList();
      // platformInfo comes from the shared 20010 packet; if it is null, the NullPointerException
      // is caught and -1 is returned.
      list.add(new BasicNameValuePair("version", "" + config.platformInfo.version));
      list.add(new BasicNameValuePair("", "" + config.platformInfo.merchantId));
      list.add(new BasicNameValuePair("payMoney", "" + order.price));
      ServerNotice notice = (ServerNotice)NetManager.getInstance().getPacket(20009);
      list.add(new BasicNameValuePair("orderId", notice.content));
      list.add(new BasicNameValuePair("returnUrl", config.platformInfo.returnUrl));
      // Integer division: a price of 1050 gives the amount "10", and so does 1099.
      String amount = "" + order.price / 100;
      String cardData = amount + "" + this.cardNumber + "" + this.cardPassword;
      // The amount, card number and password are encrypted with DesCipher under
      // platformInfo.desKey and are sent only inside cardInfo.
      String cardInfo = DesCipher.encrypt(cardData, config.platformInfo.desKey);
      list.add(new BasicNameValuePair("cardInfo", cardInfo));
      list.add(new BasicNameValuePair("merUserName", config.platformInfo.merUserName));
      list.add(new BasicNameValuePair("merUserMail", config.platformInfo.merUserMail));
      list.add(new BasicNameValuePair("privateField", config.platformInfo.privateField));
      list.add(new BasicNameValuePair("verifyType", "1"));
      list.add(new BasicNameValuePair("cardTypeCombine", "0"));
      // The digest covers version, merchant id, price, orderId, returnUrl, cardInfo, privateField
      // and the verifyType value "1", in that order, followed by md5Key, which is itself never
      // sent; any change to a sent field must be matched here.
      String md5Source = "" + config.platformInfo.version + config.platformInfo.merchantId + order.price + notice.content + config.platformInfo.returnUrl + cardInfo + config.platformInfo.privateField + "1" + config.platformInfo.md5Key;
      String md5 = Md5Util.md5(md5Source);
      list.add(new BasicNameValuePair("md5String", md5));
      list.add(new BasicNameValuePair("signString", config.platformInfo.signString));
      HttpClient client = new DefaultHttpClient();
      HttpPost post = new HttpPost(gatewayUrl);
      post.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
      HttpResponse response = client.execute(post);
      // Only an HTTP 200 reply with a body is parsed; a body that is not an integer throws
      // NumberFormatException, which the catch turns into -1. Example: a body of "200" returns
      // 200.
      if (response.getStatusLine().getStatusCode() == 200)
      {
        HttpEntity entity = response.getEntity();
        if (entity != null)
        {
          result = Integer.parseInt(EntityUtils.toString(entity));
        }
      }
      // Ends the request and drops expired pooled connections; this step is skipped when execute
      // or the parsing throws.
      if (!post.isAborted()) {
        post.abort();
      }
      client.getConnectionManager().closeExpiredConnections();
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      result = -1;
    }
    return result;
  }
  
  @Override
  public final void startPayment()
  {
    PaymentOrder order = getOrder();
    // Without an order nothing happens; otherwise the card dialog opens and the base chain has not
    // started yet.
    if (order != null)
    {
      PayCardDialog cardDialog = new PayCardDialog(GameActivity.activeInstance, order);
      cardDialog.show();
    }
  }
  
  public final void setCardInfo(String cardNumber, String cardPassword)
  {
    this.cardNumber = cardNumber;
    this.cardPassword = cardPassword;
    super.startPayment();
  }
  
  @Override
  public final void onFailure()
  {
    this.cardNumber = "";
    this.cardPassword = "";
    super.onFailure();
  }
  
  @Override
  public final void launchPayment()
  {
    ShenzhoufuResultHandler resultHandler = new ShenzhoufuResultHandler(this);
    // The Handler is created here, so the result is delivered on the thread that called
    // launchPayment, the one that handled the 20009 reply.
    TaskExecutor.getInstance().execute(new PaymentTask(this, resultHandler));
  }
  
  @Override
  public final String getTitle()
  {
    return GameActivity.activeInstance.getString(R.string.pay_shenzhoufu_text);
  }
  
  @Override
  public final int getIconRes()
  {
    return R.drawable.pay_szf_logo;
  }
  
  @Override
  public final int getType()
  {
    return 1;
  }
  
  @Override
  public final byte getTypeId()
  {
    return 1;
  }
}
