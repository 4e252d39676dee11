/*
 * Listener for the unbind flow. A successful 26004 reply requests 26002 with this same listener,
 * and a successful 26002 reply refreshes the button image and reports the result. A failure at
 * either step resumes the game and shows the server's error message.
 */
package com.belleria.war2victory.pay;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.ActivityControl;
import com.belleria.war2victory.util.DialogUtils;

final class BindStatusCallback implements ResultListener {
  final AlipayBindWindow owner;

  BindStatusCallback(AlipayBindWindow window) {
    this.owner = window;
  }

  @Override
  public final void onResult(NetRequest request) {
    switch (request.messageType) {
    case 26002:
      if (request.resultCode == 1) {
        // The game is paused around the button refresh and resumed before showBindResult opens its
        // dialog.
        ActivityControl.pauseGame();
        this.owner.refreshBindButton();
        ActivityControl.resumeGame();
        AlipayBindWindow.showBindResult();
        break;
      }
      ActivityControl.resumeGame();
      DialogUtils.showMessage(request.errorMessage);
      break;
    case 26004:
      if (request.resultCode == 1) {
        ActivityControl.pauseGame();
        NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] {
          26002
        });
        break;
      }

      ActivityControl.resumeGame();
      DialogUtils.showMessage(request.errorMessage);
      break;
    default:
      break;
    }
  }
}
