/*
 * Reruns the account login when the callback chain dispatches, then resends the requests that were
 * held back. handle saves the caller's listener, progress listener and requests and calls
 * AccountManager.loginWithPassword with this object as its AccountCallback. onResult handles
 * replies 201 and 219, then 203, 10201 and 2501 in turn, and each step requests the next packet
 * with this object as listener. While busy is set, further dispatches are dropped.
 */
package com.belleria.war2victory.dispatch.callback;

import android.os.Handler;

import com.belleria.sdk.account.AccountManager;
import com.belleria.sdk.core.callback.AccountCallback;
import com.belleria.account.ValidationResult;
import com.belleria.framework.Screen;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.map.GameData;
import com.belleria.war2victory.game.map.MilitaryMapView;
import com.belleria.war2victory.game.map.ResourceZoneView;
import com.belleria.war2victory.game.ui.loginreward.LoginRewardController;
import com.belleria.war2victory.game.ui.loginreward.LoginRewardManager;
import com.belleria.war2victory.game.ui.panel.DialogHelper;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.client.net.packet.AccountLoginPacket;
import com.belleria.war2victory.client.net.packet.NoticePacket;
import com.belleria.war2victory.client.net.packet.SessionLoginPacket;

public final class LoginCallback
  implements AccountCallback, ChainListener
{
  /**
   * Caller's result listener saved by handle; ResponseForwarder passes the replies to the resent
   * requests on to it.
   */
  ResultListener listener;
  /**
   * Requests saved by handle and sent again in the 2501 step, with request as their progress
   * listener.
   */
  private NetRequest[] pendingPackets;
  private ProgressListener request;
  /**
   * Makes handle return at once while a login is running; ResendDialog clears it before calling
   * handle again.
   */
  boolean busy = false;
  /**
   * True when the overlay was already up before this login, so the 2501 step leaves it showing.
   */
  private boolean dialogShown = false;
  /**
   * Example: a 2501 reply with resultCode 0 resends the requests, sets this flag and asks for 2501
   * again; if the next reply has resultCode 1, nothing is resent a second time and the flag is
   * cleared.
   */
  private boolean waitingReply = false;
  
  /**
   * A login failure ends the attempt: the overlay goes away and busy is cleared, so a later
   * dispatch can start a new login.
   */
  @Override
  public final void onError(int code, String message)
  {
    GameActivity.activeInstance.hideOverlay();
    this.busy = false;
    DialogHelper.showMessage(message);
  }
  
  /**
   * Stores the session in the shared 219 packet and requests that packet, so the 219 case of
   * onResult continues the login.
   */
  @Override
  public final void onSuccess(ValidationResult result)
  {
    SessionLoginPacket sessionPacket = (SessionLoginPacket)NetManager.getInstance().getPacket(219);
    sessionPacket.setSession(result);
    NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 219 });
  }
  
  @Override
  public final void onResult(NetRequest response)
  {
    switch (response.messageType) {
    default: 
      return;
    // resultCode 1 moves on to 203 unless info.mode is 2; 2 means the login is queued; any other
    // code ends the attempt as onError does, using the reply's errorMessage.
    case 201: 
      AccountLoginPacket loginPacket = (AccountLoginPacket)response;
      if (response.resultCode == 1)
      {
        if (loginPacket.info.mode != 2) {
          NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 203 });
        }
      }
      else if (response.resultCode == 2)
      {
        // Login is queued: show the wait message and retry after 30 seconds
        String text = String.format(GameActivity.activeInstance.getText(StringIds2.login_queue_format).toString(), new Object[] { Integer.valueOf(loginPacket.status) });
        GameActivity.activeInstance.setDialogMessage(text);
        GameActivity.activeInstance.showDialog(11);
        // new Handler() binds to the calling thread's Looper, so LoginRetryTask later runs on that
        // thread.
        new Handler().postDelayed(new LoginRetryTask(this), 30000L);
      }
      else
      {
        int code = response.resultCode;
        GameActivity.activeInstance.hideOverlay();
        this.busy = false;
        DialogHelper.showMessage(response.errorMessage);
      }
      break;
    // Any 203 reply, whatever its resultCode, moves on to 10201.
    case 203: 
      NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 10201 });
      return;
    // Same as the 201 case, except that a queued reply is retried through ReconnectTask, which
    // requests 219 again.
    case 219: 
      SessionLoginPacket sessionPacket = (SessionLoginPacket)response;
      if (response.resultCode == 1)
      {
        if (sessionPacket.info.mode != 2) {
          NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 203 });
        }
      }
      else if (response.resultCode == 2)
      {
        String text = String.format(GameActivity.activeInstance.getText(StringIds2.login_queue_format).toString(), new Object[] { Integer.valueOf(sessionPacket.status) });
        GameActivity.activeInstance.setDialogMessage(text);
        GameActivity.activeInstance.showDialog(11);
        new Handler().postDelayed(new ReconnectTask(this), 30000L);
      }
      else
      {
        int code = response.resultCode;
        GameActivity.activeInstance.hideOverlay();
        this.busy = false;
        DialogHelper.showMessage(response.errorMessage);
      }
      break;
    case 10201: 
      // Resets the login reward state, then attaches the reward panel if the current screen is a
      // GameData, MilitaryMapView or ResourceZoneView; on any other screen the icon is hidden.
      LoginRewardManager rewardManager = LoginRewardManager.getInstance();
      rewardManager.reset();
      Screen screen = GameActivity.activeInstance.getViewConfig();
      LoginRewardController rewardController = GameActivity.activeInstance.getLoginRewardPanel();
      if ((screen instanceof GameData))
      {
        rewardController.attachToGameData();
      }
      else if ((screen instanceof MilitaryMapView))
      {
        rewardController.attachToMilitaryMap();
      }
      else if ((screen instanceof ResourceZoneView))
      {
        rewardController.attachToResourceZone();
      }
      else
      {
        rewardManager.hasReward();
        rewardController.hideIcon();
      }
      // Asks for 2501 next, then clears the activity's reconnecting flag and sets
      // BaseMapView.paused.
      NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 2501 });
      GameActivity.activeInstance.reconnecting = false;
      BaseMapView.paused = true;
      return;
    case 2501: 
      // Resend the requests that were held back while logging in again
      if (!this.waitingReply)
      {
        if (!this.dialogShown) {
          GameActivity.activeInstance.hideOverlay();
        }
        this.busy = false;
        // Each reply to the resent requests goes through ResponseForwarder to the listener saved
        // by handle.
        NetManager.getInstance().send(new ResponseForwarder(this), this.request, this.pendingPackets);
      }
      if (response.resultCode != 1)
      {
        this.waitingReply = true;
        NetManager.getInstance().listen(this, GameActivity.activeInstance, new int[] { 2501 });
      }
      else
      {
        this.waitingReply = false;
      }
      break;
    }
  }
  
  @Override
  public final void handle(ResultListener resultListener, ProgressListener progress, NetRequest[] requests)
  {
    // Nothing happens without an active activity, or while a login is running.
    if ((GameActivity.activeInstance == null) || (this.busy)) {
      return;
    }
    // A new login starts below only while the game state is observed
    this.busy = GameActivity.observingGameState;
    this.waitingReply = false;
    if (GameActivity.observingGameState)
    {
      // Packet 205 with resultCode -1 holds the login behind a ResendDialog that keeps the
      // caller's arguments; busy stays set until that dialog is clicked.
      NoticePacket noticePacket = (NoticePacket)NetManager.getInstance().getPacket(205);
      if (noticePacket.resultCode == -1)
      {
        ResendDialog resendDialog = new ResendDialog(this, noticePacket.errorMessage, resultListener, progress, requests);
        PanelManager.show(GameActivity.activeInstance, resendDialog);
        this.dialogShown = false;
      }
      else
      {
        // Recorded before showOverlay so the 2501 step can tell whether it should hide the
        // overlay.
        this.dialogShown = GameActivity.activeInstance.isOverlayShown();
        GameActivity.activeInstance.showOverlay();
        this.listener = resultListener;
        this.request = progress;
        this.pendingPackets = requests;
        AccountManager.loginWithPassword(this, GameActivity.activeInstance, "", "");
      }
    }
  }
}
