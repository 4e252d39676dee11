/*
 * Handles the reply to a 26002 request from the toolbar account item. It resumes the game, then
 * opens an AlipayBindWindow when the result code is 1, or shows the server's error message
 * otherwise. Other message types are ignored.
 */
package com.belleria.war2victory.pay;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.ActivityControl;
import com.belleria.war2victory.util.DialogUtils;

final class AccountBindCallback implements ResultListener {
  final AccountToolItem owner;

  AccountBindCallback(AccountToolItem item) {
    this.owner = item;
  }

  @Override
  public final void onResult(NetRequest request) {
    switch (request.messageType) {
    case 26002:
      // The game is resumed before either branch, so both the window and the error dialog appear
      // with the game running.
      ActivityControl.resumeGame();
      if (request.resultCode == 1) {
        new AlipayBindWindow(this.owner.context).show(true);
        break;
      }
      DialogUtils.showMessage(request.errorMessage);
      break;
    default:
      break;
    }
  }
}
