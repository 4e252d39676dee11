/*
 * Service callbacks for the bound Alipay service. On connect they store the service interface
 * under the window's lock and wake a waiting AlipayPayTask; on disconnect they set payService to
 * null.
 */
package com.belleria.war2victory.pay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class AlipayServiceConnection implements ServiceConnection {
  final AlipayBindWindow owner;

  AlipayServiceConnection(AlipayBindWindow window) {
    this.owner = window;
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    synchronized (this.owner.lock) {
      owner.payService = com.alipay.android.app.a.a(service);
      owner.lock.notify();
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    owner.payService = null;
  }
}
