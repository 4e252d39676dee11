package com.belleria.war2victory.pay;

/**
 * The binding window's callback for the Alipay app's pay service.
 */
final class AlipayPayCallback implements com.alipay.android.app.c {
  final AlipayBindWindow owner;

  AlipayPayCallback(AlipayBindWindow window) {
    this.owner = window;
  }
}
