/*
 * Turns AlipayPayTask messages into dialogs and server requests on the window's handler thread.
 * For what 1 it either reports a failure or parses a token and user id into packet 26003, then
 * requests 26003 through a BindInfoCallback. For what -1 it resumes the game and shows an empty
 * message.
 */
package com.belleria.war2victory.pay;

import android.os.Handler;
import android.os.Message;

import com.belleria.account.storage.LogUtil;
import com.belleria.war2victory.R;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.flagpackets.FlagStatePacket;
import com.belleria.war2victory.flagpackets.NamedStatePacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.ActivityControl;
import com.belleria.war2victory.util.DialogUtils;

final class AlipayResultHandler extends Handler {
  final AlipayBindWindow owner;

  private AlipayResultHandler(AlipayBindWindow paramAlipayBindWindow) {
    this.owner = paramAlipayBindWindow;
  }

  AlipayResultHandler(AlipayBindWindow paramAlipayBindWindow, byte paramByte) {
    this(paramAlipayBindWindow);
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1: {
        ActivityControl.pauseGame();

        String payResult = (String) msg.obj;

        FlagStatePacket bindingFlag = (FlagStatePacket) NetManager.getInstance().getPacket(26002);
        // Any result without the exact resultStatus={9000} text counts as a failure. The 26002
        // flag then picks the bind-failed or unbind-failed message.
        if (!payResult.contains("resultStatus={9000}")) {
          ActivityControl.resumeGame();

          if (!bindingFlag.isFlagOne()) {
            DialogUtils.showMessageRes(R.string.bind_failed);
          } else {
            DialogUtils.showMessageRes(R.string.unbind_failed);
          }

          return;
        }

        ActivityControl.pauseGame();

        // Each offset skips the key and its opening quote: token= has 6 chars, so +7, and userid=
        // has 7, so +8. For token="ab"&userid="u1"} this gives ab and u1. A missing marker makes
        // indexOf return -1, and substring throws.
        String token = payResult.substring(payResult.indexOf("token=") + 7, payResult.indexOf("\"&userid="));
        String name = payResult.substring(payResult.indexOf("userid=") + 8, payResult.indexOf("\"}"));

        ((NamedStatePacket)NetManager.getInstance().getPacket(26003)).setNames(token, name);

        ActivityControl.pauseGame();
        NetManager.getInstance().request(new BindInfoCallback(this), GameActivity.activeInstance, new int[] {
                26003
        });

        break;
      }

      case -1: {
        ActivityControl.resumeGame();
        LogUtil.logInfo("AccountWindowBelleria", "");
        DialogUtils.showMessage("");
        break;
      }
    }
  }
}
