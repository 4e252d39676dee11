/*
 * Drives login and the first load of game data: it finds an account ID, runs the account SDK
 * login, and follows the server replies until the whole pending batch is answered. initLogin sends
 * 20040; onResult and ResponseHandler route each reply by type, leading to 20101, then 219 and
 * 203, and on 203 to the pendingIds batch, whose last reply completes the login. Sends made
 * through sendRequest report failures to responseDispatcher, and those made through sendMessages
 * report them to errorListener. The state byte, tempIdLogin and pendingName carry a player switch
 * or a temporary-ID login from selectPlayer or setTempLoginName into onLoginComplete, and much of
 * the shared state sits in static fields of GameActivity and GameConfig.
 */
package com.belleria.war2victory.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.belleria.sdk.core.callback.AccountCallback;
import com.belleria.sdk.config.ServerUrls;
import com.belleria.sdk.account.AccountManager;
import com.belleria.error.MessageException;
import com.belleria.error.WrappedException;
import com.belleria.account.ValidationResult;
import com.belleria.account.storage.PreferenceStore;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.action.login.LoginAction;
import com.belleria.war2victory.game.control.Reloadable;
import com.belleria.war2victory.game.notice.BuffState;
import com.belleria.war2victory.game.notice.NoticeCenter;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.map.BaseMapView;
import com.belleria.war2victory.game.ui.troop2.ActionButtonController;
import com.belleria.war2victory.game.ui.chat.ChatTickerView;
import com.belleria.war2victory.game.ui.account.MessageDialog;
import com.belleria.war2victory.game.ui.account.ItemListAdapter;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.loginreward.LoginRewardController;
import com.belleria.war2victory.game.ui.loginreward.LoginRewardManager;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.resource2.ResourceBar;
import com.belleria.war2victory.game.ui.detail.TaskNoticeBar;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.io.HttpPoster;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.city.CityList;
import com.belleria.war2victory.net.info.ArmyListResponse;
import com.belleria.war2victory.net.info.LoginResponseV2;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.client.net.packet.SessionLoginPacket;
import com.belleria.war2victory.c.b.protocol.CounterMessage;
import com.belleria.war2victory.c.b.protocol.TerrainListMessage;
import com.belleria.war2victory.util.AccountUtils;
import com.belleria.war2victory.util.DialogFactory;

import java.util.ArrayList;

public class GameSession
  implements AccountCallback, ResultListener, Reloadable
{
  /**
   * Messages requested after 203 on a first login; resetPendingIds copies them into pendingIds,
   * and their last entry, 2501, is the reply that completes the login.
   */
  private static final int[] loginMessageIds = { 502, 503, 530, 513, 206, 20001, 20015, 1201, 715, 704, 714, 721, 501, 401, 601, 602, 812, 1830, 1607, 1608, 1901, 603, 3001, 1054, 810, 1207, 1101, 1302, 951, 10201, 729, 2501 };
  /**
   * Replaces loginMessageIds when GameActivity.observingGameState is already set at 203; the
   * content and order differ, but the list also ends with 2501.
   */
  private static final int[] resumeMessageIds = { 502, 503, 530, 513, 206, 20001, 1201, 715, 704, 714, 721, 501, 401, 1901, 602, 601, 603, 812, 1101, 1830, 601, 3001, 1054, 810, 1607, 1608, 1302, 951, 10201, 729, 2501 };
  /**
   * SDK login failures counted in onError, except code -2; onSuccess sets it back to 0. Once the
   * count passes 3, every error shows ConnectErrorDialog.
   */
  private int errorCount = 0;

  /**
   * Set when a 219 or 201 reply succeeds; cleared by requestEnterGame when an exit is pending and
   * by DelayedRetryTask.
   */
  boolean waitingRetry;
  /**
   * When true, onGameReady sends 219 directly instead of starting the SDK login; setTempLoginName
   * sets it, and each 201 or 219 reply that reaches handleLoginStatusResponse clears it.
   */
  private boolean tempIdLogin = false;
  /**
   * -103 is set by selectPlayer and -101 by setTempLoginName. onLoginComplete branches on this
   * value, and the -101 branch puts it back to -100.
   */
  private byte state = -100;

  /**
   * Lets initLogin run only once for this session object.
   */
  private boolean initialized = false;
  private ValidationResult validationResult;
  /**
   * Name given to setTempLoginName; it is copied into GameConfig.separator when onLoginComplete
   * runs in state -101.
   */
  private String pendingName;
  private final GameErrorListener errorListener = new GameErrorListener(this);

  /**
   * Error listener for every sendRequest call and for the 20040 send in onSuccess; the 10011
   * branch of onResult also hands it an HTTP error code.
   */
  protected final ServerErrorHandler responseDispatcher = new ServerErrorHandler(this);
  private final NetManager dataManager = NetManager.getInstance();
  /**
   * Message IDs sent in one batch after 203. Only the reply whose type equals the last entry ends
   * the login, so the order matters, and addPendingIds changes which reply that is.
   */
  protected ArrayList pendingIds;
  private String loginName;

  public GameSession()
  {
    // Fills pendingIds before any login can send it.
    resetPendingIds();
  }

  public static void triggerGameAction(Reloadable action) {
    action.reload();
  }

  /**
   * Handles a 20040 reply that reaches onResult, or one that failed in ResponseHandler. Code 1
   * stores the player's rank as GameConfig.retryLimit and its title as the login URL, then moves
   * on to 20101; -2 offers an update using the reply's error text; any other code shows dialog 13.
   */
  void handleLoginResponse(NetRequest data)
  {
    if (data.resultCode == 1) {
      LoginResponseV2 obj = (LoginResponseV2)data;
      GameConfig.retryLimit = obj.player.rank;

      ServerUrls.mloginUrl = obj.player.title;
      requestEnterGame();
    }
    else if (data.resultCode == -2) {
      LoginResponseV2 obj = (LoginResponseV2)data;
      Context context = GameActivity.activeInstance;
      DialogFactory.showTwoButtonDialog(context, obj.errorText, new UpdateClickListener(this, obj), new DismissClickListener(this), context.getString(StringIds2.updateConfirm), context.getString(StringIds2.updateExit));
    }
    else {
      GameActivity.activeInstance.showDialog(13);
    }
  }

  public static ListAdapter createServerAdapter()
  {
    return new ItemListAdapter(GameConfig.isDebug);
  }

  /**
   * With an exit pending, skips 20101 and goes straight to onGameReady, the step the 20101 reply
   * would trigger anyway.
   */
  private void requestEnterGame() {
    if (GameActivity.activeInstance.hasPendingExit) {
      waitingRetry = false;
      onGameReady();
      return;
    }
    sendRequest(new int[] { 20101 });
  }

  /**
   * Used when initLogin cannot fetch an account ID; confirming the RetryDialog exits the game.
   */
  private void showNetworkError() {
    GameActivity gameActivity = GameActivity.activeInstance;
    RetryDialog dialog = new RetryDialog(this, gameActivity, StringIds2.connectFailed);
    PanelManager.show(gameActivity, dialog);
  }

  /**
   * Handles replies to 201 and 219. Code 1 runs LoginAction and sends 203 unless info.mode is 2; 2
   * is a queue wait; -1 shows dialog 6; -2 shows the server message and logs in again on confirm;
   * -3 restarts the SDK login.
   */
  private void handleLoginStatusResponse(NetRequest data) {
    tempIdLogin = false;

    SessionLoginPacket sessionLoginPacket = (SessionLoginPacket)data;

    if (data.resultCode == 1) {
      waitingRetry = true;

      if (sessionLoginPacket.info.mode != 2) {
        new LoginAction().execute();
        sendMessages(new int[] { 203 });
      }
    } else if (data.resultCode == 2) {
      GameActivity gameActivity = GameActivity.activeInstance;
      // The status number fills the queueWaitFormat text, so for status 12 the dialog shows that
      // text with 12 in it.
      gameActivity.setDialogMessage(String.format(gameActivity.getText(StringIds2.queueWaitFormat).toString(), new Object[] { Integer.valueOf(sessionLoginPacket.status) }));
      gameActivity.showDialog(11);
      // new Handler() binds to the calling thread's Looper, so onGameReady runs again on this
      // thread 30 seconds later.
      new Handler().postDelayed(new DelayedRetryTask(this), 30000L);
    } else if (data.resultCode == -1) {
      GameActivity.activeInstance.hideOverlay();
      GameActivity.activeInstance.showDialog(6);
    } else if (data.resultCode == -2) {
      GameActivity gameActivity = GameActivity.activeInstance;
      String str = data.errorMessage;
      PanelManager.show(gameActivity, new LogoutDialog(this, gameActivity, str));
    } else if (data.resultCode == -3) {
      startBelleriaLogin();
    }
  }

  /**
   * Records whether auto-login was on before onError can turn it off, so that ResponseHandler can
   * restore it. It then starts the SDK login with empty credentials, and the result arrives in
   * onSuccess or onError.
   */
  final void startBelleriaLogin()
  {
    boolean autoLogin = AccountUtils.isAutoLoginEnabled(GameActivity.activeInstance);
    GameActivity.activeInstance.hasCachedAccount = autoLogin;
    AccountManager.login(this, GameActivity.activeInstance, "", "");
  }

  /**
   * Builds a new list from loginMessageIds, dropping anything that addPendingIds appended.
   */
  public void resetPendingIds() {
    pendingIds = new ArrayList(loginMessageIds.length);
    int[] arr$ = loginMessageIds; int len$ = arr$.length; for (int i$ = 0; i$ < len$; i$++) { int id = arr$[i$];
      pendingIds.add(Integer.valueOf(id));
    }
  }

  /**
   * Called by the account SDK when a login fails. It hides the overlay and turns auto-login off,
   * then picks a dialog: the fourth counted error and later ones show ConnectErrorDialog; 10001,
   * 10004 and 10005 show ErrorDialog; 20005 and -1 show a message that exits on click; any other
   * code shows a message whose click opens dialog 14.
   */
  @Override
  public final void onError(int code, String errorMessage)
  {
    GameActivity.activeInstance.hideOverlay();
    AccountUtils.setAutoLoginEnabled(GameActivity.activeInstance, false);

    // Code -2 is not counted, but it still shows ConnectErrorDialog once the count is already
    // above 3.
    if (code != -2) {
      errorCount += 1;
    }
    if (errorCount > 3) {
      GameActivity gameActivity = GameActivity.activeInstance;
      ConnectErrorDialog dialog = new ConnectErrorDialog(this, gameActivity, StringIds2.connectFailed);
      PanelManager.show(gameActivity, dialog);
      return;
    }if ((code == 10001) || (code == 10004) || (code == 10005)) {
      GameActivity gameActivity = GameActivity.activeInstance;
      ErrorDialog dialog = new ErrorDialog(this, gameActivity, errorMessage);
      PanelManager.show(gameActivity, dialog);
    } else if (code == 20005)
    {
      MessageDialog dialog = new MessageDialog(GameActivity.activeInstance, new CloseClickListener(this), errorMessage);
      dialog.show();
    } else if (code == -1) {
      MessageDialog dialog = new MessageDialog(GameActivity.activeInstance, new ReturnClickListener(this), errorMessage);
      dialog.show();
    } else {
      if (code == 20001) {
        GameActivity.initialized = true;
      }
      MessageDialog dialog = new MessageDialog(GameActivity.activeInstance, new DialogClickListener(this), errorMessage);
      dialog.show();
    }
  }

  /**
   * Stores the account, resets the error count, saves the account's ID as GameConfig.logTag, and
   * sends 20040 with a ResponseHandler as listener, so that reply goes there and not to onResult.
   */
  @Override
  public final void onSuccess(ValidationResult user)
  {
    validationResult = user;
    errorCount = 0;

    GameConfig.logTag = user.getBelleriaId();
    AccountUtils.saveAccount(GameActivity.activeInstance, GameConfig.logTag);

    ResponseHandler callback = new ResponseHandler(this, user);

    dataManager.send(callback, responseDispatcher, new int[] { 20040 });
  }

  /**
   * Receives every reply sent with this session as listener. Matched types advance the login
   * chain; all other types fall to the last branch, which completes the login when the last
   * pending ID answers.
   */
  @Override
  public final void onResult(NetRequest data)
  {
    int msgID = data.messageType;
    boolean skip = false;

    // Failed responses are only handled for the login requests
    if (data.resultCode < 0) {
      // With -1, only 201, 20040 and 219 pass. With any other negative code, 20040 passes only with
      // -2, and 201 and 219 pass with theirs (-2 kicked, -3 log in again).
      if (data.resultCode == -1) {
        skip = (data.messageType != 201) && (data.messageType != 20040) && (data.messageType != 219);
      } else {
        skip = ((data.messageType != 20040) || (data.resultCode != -2)) && (data.messageType != 201) && (data.messageType != 219);
      }
    }

    if (skip) {
      return;
    }
    // 20003 starts the chain again from 20040.
    if (msgID == 20003) {
      requestLoginInfo();
    } else if (msgID == 20040) {
      handleLoginResponse(data);
    } else if (msgID == 20007) {
      requestEnterGame();
    } else if (msgID == 20101) {
      onGameReady();
    } else if (msgID == 201) {
      handleLoginStatusResponse(data);
    } else if (msgID == 219) {
      handleLoginStatusResponse(data);
    } else if (msgID == 203) {
      GameActivity.statusMessage = GameConfig.logTag;
      // On a repeat login the city list is marked dirty and pendingIds is rebuilt from
      // resumeMessageIds, which drops anything addPendingIds appended.
      if (GameActivity.observingGameState) {
        ((CityList)dataManager.get(1601)).dirty = true;
        GameStatePacket.needRefresh = false;

        pendingIds.clear();
        for (int n : resumeMessageIds) {
          pendingIds.add(Integer.valueOf(n));
        }
      }

      ArrayList msgIDs = pendingIds;
      // Failures in this batch go to errorListener, which shows a dialog and flags the activity as
      // reloading.
      dataManager.send(this, errorListener, msgIDs);

      // The first getInstance starts the timer ticking on this (the main) thread.
      GameTimer.getInstance();
      GameActivity.activeInstance.setActive(false);
    } else if (msgID == 10011) {
      ArmyListResponse response = (ArmyListResponse)data;
      // A success with at least one army shows dialog 8; otherwise the current HTTP error code
      // goes to responseDispatcher.
      boolean opt = (response.resultCode == 1) && (response.armyCount > 0);
      if (opt)
        GameActivity.activeInstance.showDialog(8);
      else
        responseDispatcher.onProgress(HttpPoster.getErrorCode());
    }
    else if (msgID == 10021) {
      // 10021 completes the login directly, without waiting for the pending batch.
      onLoginComplete();
    } else if (msgID == 1607) {
      // A 1607 reply asks for 1601 in turn.
      sendMessages(new int[] { 1601 });
    } else {
      // 729 and 2501 get their own handling. Every response in this branch, except a failed 2501,
      // then reaches the completion check below.
      if (data.messageType == 729) {
        CounterMessage netRequestResult = (CounterMessage)data;
        GameActivity.activeInstance.floatingHidden = (netRequestResult.getValue() == 1);
      } else if (data.messageType == 2501) {
        if (data.resultCode == 1) {
          NoticeCenter dataCache = GameActivity.activeInstance.dataCache;
          dataCache.sysNotices.clear();
          dataCache.battleNotices.clear();
          dataCache.allianceNotices.clear();
          int chatTickerID = ViewIds.chatTicker;
          ViewGroup chatTickerRoot = (ViewGroup)GameActivity.activeInstance.findViewById(chatTickerID);
          ChatTickerView tickerView = ChatTickerView.bind(chatTickerRoot);
          tickerView.clearText();
          tickerView.refresh();
          dataCache.refreshNotices();
        } else {
          // A failed 2501 is sent again and returns here, so the login cannot complete until 2501
          // succeeds.
          dataManager.send(this, errorListener, new int[] { 2501 });
          return;
        }
      }
      // Only the reply that matches the last pending ID goes on; with loginMessageIds that is
      // 2501. pendingIds must not be empty here, or get throws.
      if (data.messageType != ((Integer)pendingIds.get(pendingIds.size() - 1)).intValue()) {
        return;
      }
      BaseMapView.frameTime = GameConfig.expireTime;

      BuffState.refreshBuffs();

      // These checks read observingGameState before it is set below: a repeat login clears the
      // task bar and refreshes all models and panels, while a first login loads the ActionMenu
      // strings.
      if (GameActivity.observingGameState) {
        TaskNoticeBar.getInstance().clear();
        dataManager.get(206);
        GameStatePacket.refreshAllModels();
      }
      if (!GameActivity.observingGameState) {
        ActionMenu.loadStrings();
        BaseMapView.frameTime = GameConfig.expireTime;
      }
      if (GameActivity.observingGameState) {
        GameActivity.activeInstance.refreshPanelAsync();
        ResourceBar.getInstance().onDestroy();
      }

      // From here on, later 203 replies use resumeMessageIds.
      GameActivity.observingGameState = true;
      GameActivity.activeInstance.closed = true;
      onLoginComplete();
    }
  }

  /**
   * Switches to another player name: it stores the name, sets state -103, drops the activity from
   * the timer and restarts the login at onGameReady. onLoginComplete then shows the logged-in
   * message with this name.
   */
  public final void selectPlayer(String name)
  {
    loginName = name;
    if (name == null) {
      throw new NullPointerException("param 'servLogedName' is null");
    }

    state = -103;

    GameActivity.activeInstance.unregisterObserver();

    onGameReady();
  }

  /**
   * Appends after the current last entry, so the last ID added becomes the reply that completes
   * the login.
   */
  protected final void addPendingIds(int... ids)
  {
    for (int i = 0; i < ids.length; i++)
      pendingIds.add(Integer.valueOf(ids[i]));
  }

  /**
   * Runs when 10021 answers or when the last pending reply arrives. It saves GameConfig.retryLimit
   * under key "1" in the "setting" preferences, which initLogin reads back, then closes the
   * current page and the overlay; in state -100 nothing more happens.
   */
  protected void onLoginComplete()
  {
    SharedPreferences settings = GameActivity.activeInstance.getSharedPreferences("setting", 0);
    SharedPreferences.Editor editor = settings.edit();
    editor.putInt("1", GameConfig.retryLimit);
    editor.commit();

    BasePage.closeCurrent();
    GameActivity.activeInstance.hideOverlay();

    // State -103 comes from selectPlayer: on a repeat login it resets the wilderness view (when
    // reconnecting), the login reward and the UI state, then stores the name in
    // GameConfig.channelId and shows ExitDialog.
    if (state == -103) {
      GameActivity.ready = false;

      if (GameActivity.observingGameState) {
        if (GameActivity.activeInstance.reconnecting) {
          GameActivity.activeInstance.getGameSession().getWildernessView().reset();
        }
        LoginRewardController panel = GameActivity.activeInstance.getLoginRewardPanel();
        if (panel != null) {
          LoginRewardManager.getInstance().reset();
          LoginRewardManager.getInstance().hasReward();
          panel.hideIcon();
        }
        ActionButtonController controller = GameActivity.activeInstance.getUiManager();
        if (controller != null) {
          controller.refreshState();
        }
      }

      GameConfig.channelId = loginName;
      String msg = String.format(GameActivity.activeInstance.getText(StringIds2.loggedInFormat).toString(), new Object[] { loginName });

      GameActivity gameActivity = GameActivity.activeInstance;
      ExitDialog dialog = new ExitDialog(this, gameActivity, msg);
      PanelManager.show(gameActivity, dialog);
    } else if (state == -101) {
      // State -101 comes from setTempLoginName: it resets the login reward, binds the pending
      // name, marks the 20007 login state as 1 and shows the account-bound notice.
      GameActivity.ready = false;

      LoginRewardController panel = GameActivity.activeInstance.getLoginRewardPanel();
      if (panel != null) {
        LoginRewardManager.getInstance().reset();
        LoginRewardManager.getInstance().hasReward();
        panel.hideIcon();
      }

      GameConfig.separator = pendingName;

      LoginStatePacket loginStatePacket = (LoginStatePacket)dataManager.get(20007);
      loginStatePacket.state = 1;

      PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, StringIds2.accountBound));

      state = -100;

      GameActivity.activeInstance.getUiManager().refreshState();
    }
  }

  /**
   * Starts a login under a temporary ID. tempIdLogin makes onGameReady send 219 directly, and
   * state -101 makes onLoginComplete bind the name; the chain starts at 20040, as in initLogin.
   */
  public final void setTempLoginName(String name) {
    tempIdLogin = true;
    pendingName = name;
    state = -101;

    GameActivity.activeInstance.unregisterObserver();
    requestLoginInfo();
  }

  /**
   * Sends with this session as listener and errorListener for failures; ResponseHandler uses it
   * for 219.
   */
  protected final void sendMessages(int... ids) {
    dataManager.send(this, errorListener, ids);
  }

  /**
   * Runs once per session. It reads the saved retryLimit, then takes GameConfig.logTag from the
   * saved account, else from the primary store, else from an account SDK fetch that is saved on
   * success, and then sends 20040.
   */
  public final void initLogin() {
    if (!initialized) {
      initialized = true;

      SharedPreferences settings = GameActivity.activeInstance.getSharedPreferences("setting", 0);
      GameConfig.retryLimit = settings.getInt("1", 0);

      if (TextUtils.isEmpty(GameConfig.logTag)) {
        GameConfig.logTag = AccountUtils.getAccount(GameActivity.activeInstance);
      }

      if (TextUtils.isEmpty(GameConfig.logTag)) {
        GameConfig.logTag = AccountManager.getPrimaryStore().getWid();

        if (TextUtils.isEmpty(GameConfig.logTag)) {
          try {
            // StrictMode exists from API 9 on, hence the version check before the thread policy is
            // replaced for the SDK call.
            if (Build.VERSION.SDK_INT >= 9) {
              StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectNetwork().build();
              StrictMode.setThreadPolicy(policy);
            }
            GameConfig.logTag = AccountManager.getBelleriaId2();

            PreferenceStore.saveDefaultWid(GameActivity.activeInstance, GameConfig.logTag);
            AccountUtils.saveAccount(GameActivity.activeInstance, GameConfig.logTag);
          } catch (MessageException e) {
            // On failure the retry dialog is shown, and the code still goes on to send 20040
            // below.
            e.printStackTrace();

            showNetworkError();
          } catch (WrappedException e) {
            e.printStackTrace();

            showNetworkError();
          }
        }
        requestLoginInfo();
        return;
      }

      // When the backup store has no ID, the current one is saved as the default ID first.
      if (TextUtils.isEmpty(AccountManager.getBackupStore().getWid())) {
        GameActivity gameActivity = GameActivity.activeInstance;
        String wid = GameConfig.logTag;
        if (TextUtils.isEmpty(wid)) {
          throw new IllegalArgumentException("wid must NOT be null or \"\"!");
        }
        PreferenceStore.saveDefaultWid(gameActivity, wid);
      }
      AccountManager.getPrimaryStore().setWid(GameConfig.logTag);
      PreferenceStore.saveWid(GameActivity.activeInstance, GameConfig.logTag);

      requestLoginInfo();
    }
  }

  protected final void requestLoginInfo()
  {
    sendRequest(new int[] { 20040 });
  }

  /**
   * Reached from the 20101 reply, requestEnterGame, selectPlayer and DelayedRetryTask. It clears
   * the 721 terrain list, then either sends 219 for a temporary-ID login or starts the SDK login;
   * in both cases it also sends 20033 with no error listener.
   */
  protected final void onGameReady() {
    ((TerrainListMessage)NetManager.getInstance().get(721)).clear();

    if (tempIdLogin)
      sendMessages(new int[] { 219 });
    else {
      startBelleriaLogin();
    }

    dataManager.send(this, null, new int[] { 20033 });
  }

  /**
   * The 10011 reply is handled in onResult.
   */
  public final void requestAnnouncement() {
    sendRequest(new int[] { 10011 });
  }

  /**
   * Logs out of the account SDK; ReloginCallback then clears the saved account and exits the game.
   */
  public final void giveUp() {
    AccountManager.logout(new ReloginCallback(this));
  }

  /**
   * The session's own reload is a login, as GameActivity.reload asks of it.
   */
  @Override
  public final void reload() {
    initLogin();
  }

  /**
   * Drops the activity from the timer, as before a new login.
   */
  public final void stop() {
    GameActivity.activeInstance.unregisterObserver();
  }

  public final ServerErrorHandler getResponseDispatcher() {
    return responseDispatcher;
  }

  /**
   * Sends with this session as listener and responseDispatcher for failures, unlike sendMessages.
   */
  private void sendRequest(int... ids) {
    dataManager.send(this, responseDispatcher, ids);
  }
}
