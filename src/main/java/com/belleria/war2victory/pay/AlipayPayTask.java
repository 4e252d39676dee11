/*
 * Worker body that waits for the Alipay service and builds a signed trust-login request from the
 * partner and private key in server packet 20010. It calls payService.a with that request, unbinds
 * the service and posts the returned string to the window's handler as what 1. Any exception is
 * posted as what -1 with its text.
 */
package com.belleria.war2victory.pay;

import android.os.Message;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.protocol.config.ServerConfig;

import java.net.URLEncoder;

final class AlipayPayTask implements Runnable {
  final AlipayBindWindow owner;

  AlipayPayTask(AlipayBindWindow window) {
    this.owner = window;
  }

  @Override
  public final void run() {
    try {
      // Waits only when payService is still null; the notify from AlipayServiceConnection under
      // the same lock wakes it.
      synchronized (this.owner.lock) {
        if (this.owner.payService == null) {
          this.owner.lock.wait();
        }

        ServerConfig ConfigInfo = (ServerConfig) NetManager.getInstance().getPacket(20010);
        String str = "app_name=\"mc\"&biz_type=\"trust_login\"&partner=\"" + ConfigInfo.serverInfo.partner + "\"&notify_url=\"http://callback.example/index.jsp\"";

        String str1 = str + "&sign=\"" + URLEncoder.encode(com.alipay.p.a(str, ConfigInfo.serverInfo.privateKey)) + "\"" + "&" + "sign_type=\"RSA\"";

        String str2 = this.owner.payService.a(str1);
        this.owner.activity.getApplicationContext().unbindService(this.owner.connection);

        // 发送交易结果通知
        Message msg = new Message();
        msg.what = 1;
        msg.obj = str2;
        this.owner.handler.sendMessage(msg);

        // Reset so that the next toggleBinding binds the service again.
        this.owner.payService = null;
      }
    } catch (Exception e) {
      Message msg = new Message();
      msg.what = -1;
      msg.obj = e.toString();
      this.owner.handler.sendMessage(msg);
    }
  }
}
