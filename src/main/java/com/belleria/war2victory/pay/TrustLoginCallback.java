/*
 * Handles the 20010 reply started by BindClickListener. On result code 1 it keeps the game paused
 * and calls toggleBinding on the window; otherwise it resumes the game and shows the server's
 * error message.
 */
package com.belleria.war2victory.pay;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.ActivityControl;
import com.belleria.war2victory.util.DialogUtils;

final class TrustLoginCallback implements ResultListener {
  final BindClickListener owner;

  TrustLoginCallback(BindClickListener listener) {
    this.owner = listener;
  }

  @Override
  public final void onResult(NetRequest request) {
    switch (request.messageType) {
    case 20010:
      if (request.resultCode == 1) {
        ActivityControl.pauseGame();
        // owner.owner reaches the AlipayBindWindow through the click listener.
        this.owner.owner.toggleBinding();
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
