/*
 * Click handler for the bind button. It shows not_bind_belleria and stops when hasBelleriaAccount
 * is false; otherwise it pauses the game and requests server packet 20010, and TrustLoginCallback
 * then continues into toggleBinding.
 */
package com.belleria.war2victory.pay;

import android.view.View;

import com.belleria.war2victory.R;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.protocol.config.ServerConfig;
import com.belleria.war2victory.util.ActivityControl;
import com.belleria.war2victory.util.DialogUtils;

final class BindClickListener implements android.view.View.OnClickListener {
  final AlipayBindWindow owner;

  BindClickListener(AlipayBindWindow window) {
    this.owner = window;
  }

  @Override
  public final void onClick(View view) {
    if (!AlipayBindWindow.hasBelleriaAccount()) {
      DialogUtils.showMessageRes(R.string.not_bind_belleria);
      return;
    }

    ActivityControl.pauseGame();

    ((ServerConfig) NetManager.getInstance().getPacket(20010)).setConfigType((byte) 0);
    NetManager.getInstance().request(new TrustLoginCallback(this), GameActivity.activeInstance, new int[] {
      20010
    });
  }
}
