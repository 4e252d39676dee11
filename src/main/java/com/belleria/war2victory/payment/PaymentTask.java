/*
 * Runs ShenzhoufuPayMethod.sendPaymentRequest on the thread that executes it (launchPayment hands
 * it to TaskExecutor) and posts the integer result to the given Handler as message 1, which
 * ShenzhoufuResultHandler checks for.
 */
package com.belleria.war2victory.payment;

import android.os.Handler;
import android.os.Message;

final class PaymentTask
  implements Runnable
{
  final ShenzhoufuPayMethod owner;
  final Handler handler;
  
  PaymentTask(ShenzhoufuPayMethod owner, Handler handler)
  {
    this.owner = owner;
    this.handler = handler;
  }
  
  @Override
  public final void run()
  {
    int result = this.owner.sendPaymentRequest();
    Message message = this.handler.obtainMessage(1, Integer.valueOf(result));
    this.handler.sendMessage(message);
  }
}
