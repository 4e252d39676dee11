/*
 * Receives the 20040 reply that GameSession.onSuccess sends, together with the user the SDK login
 * returned. On success it fills the 20007 login state from the user's email, restores the
 * auto-login setting, and hands the user to the 219 packet before sending 219 through the session.
 * Other result codes go to GameSession.handleLoginResponse, and replies of any other type are
 * ignored.
 */
package com.belleria.war2victory.game;

import android.text.TextUtils;

import com.belleria.account.ValidationResult;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.exception.AccountStoreException;
import com.belleria.war2victory.exception.EmptyAccountException;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.client.net.packet.SessionLoginPacket;
import com.belleria.war2victory.util.AccountUtils;

final class ResponseHandler
  implements ResultListener
{
  final GameSession session;
  private ValidationResult belleriaUser;

  public ResponseHandler(GameSession session, ValidationResult belleriaUser)
  {
    this.session = session;
    this.belleriaUser = belleriaUser;
  }

  @Override
  public final void onResult(NetRequest data) {
    switch (data.messageType) {
    case 20040:
      if (data.resultCode == 1) {
        LoginStatePacket loginStatePacket = (LoginStatePacket)NetManager.getInstance().get(20007);
        String email = belleriaUser.getEmail();
        GameConfig.separator = email;

        // An empty email or a temporary ID gives state 0 with no token set; otherwise the state is
        // 1 and the email becomes the token.
        if ((TextUtils.isEmpty(email)) || (belleriaUser.isTempId()))
          loginStatePacket.state = 0;
        else {
          loginStatePacket.state = 1;
          loginStatePacket.token = email;
        }

        // Restores the auto-login setting that onError cleared, using the value captured in
        // startBelleriaLogin.
        boolean autoLoginFlag = GameActivity.activeInstance.hasCachedAccount;
        AccountUtils.setAutoLoginEnabled(GameActivity.activeInstance, autoLoginFlag);
        if (autoLoginFlag) {
          belleriaUser.getEmail();
          try {
            // Errors while storing the account name are only printed, and the login goes on.
            AccountUtils.storeAccount(GameActivity.activeInstance, GameActivity.activeInstance.accountName);
          } catch (AccountStoreException e) {
            e.printStackTrace();
          } catch (EmptyAccountException e) {
            e.printStackTrace();
          }

        }

        // The user must be set on the 219 packet before it is sent, because GameSession then
        // handles the reply as a login status.
        SessionLoginPacket sessionLoginPacket = (SessionLoginPacket)NetManager.getInstance().get(219);
        sessionLoginPacket.setSession(belleriaUser);
        session.sendMessages(new int[] { 219 });
      } else {
        session.handleLoginResponse(data);
      }
      break;
    }
  }
}
