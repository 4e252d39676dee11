/*
 * Account panel that binds or unbinds an Alipay account. A click goes through BindClickListener
 * and TrustLoginCallback into toggleBinding. When bound, toggleBinding asks the server to unbind
 * with 26004; otherwise it binds the Alipay service and runs AlipayPayTask on a new thread. That
 * task waits on lock until AlipayServiceConnection stores payService, then posts its result to
 * AlipayResultHandler. Both paths end by reloading packet 26002, refreshing the button image and
 * calling showBindResult.
 */
package com.belleria.war2victory.pay;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.alipay.android.app.IAlixPay;
import com.belleria.war2victory.R;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.flagpackets.FlagStatePacket;
import com.belleria.war2victory.flagpackets.NamedStatePacket;
import com.belleria.war2victory.game.ui.account.InfoPanel;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.ActivityControl;
import com.belleria.war2victory.util.DialogUtils;

public final class AlipayBindWindow extends InfoPanel {
  /**
   * Monitor shared by AlipayPayTask, which waits on it, and AlipayServiceConnection, which sets
   * payService and notifies under it.
   */
  Object lock = new Object();
  GameActivity activity = GameActivity.activeInstance;
  /**
   * Null until the service connects; AlipayPayTask sets it back to null after each call, so the
   * next toggleBinding binds the service again.
   */
  IAlixPay payService = null;
  /**
   * Created on the thread that builds the window, so messages posted from the worker thread are
   * handled on that thread's looper.
   */
  Handler handler = new AlipayResultHandler(this, (byte) 0);
  ServiceConnection connection = new AlipayServiceConnection(this);
  private com.alipay.android.app.c payCallback = new AlipayPayCallback(this);
  private Button bindButton;

  public AlipayBindWindow(Context context) {
    super(context);
  }

  /**
   * False when GameConfig.separator is a single space or empty; a null separator yields true,
   * because equals on a literal returns false for null.
   */
  protected static boolean hasBelleriaAccount() {
    return !" ".equals(GameConfig.separator) && !"".equals(GameConfig.separator);
  }

  // Tells the player the outcome once the binding state has been reloaded.
  static void showBindResult() {
    FlagStatePacket bindState = (FlagStatePacket) NetManager.getInstance().getPacket(26002);
    NamedStatePacket bindInfo = (NamedStatePacket) NetManager.getInstance().getPacket(26003);
    // The 26002 flag chooses between the bind and unbind messages. For a bind, the 26003 flag
    // chooses the message with a present and also sends request 715 with no listener, so that
    // reply is not handled here.
    if (bindState.isFlagOne()) {
      if (bindInfo.isFlag()) {
        DialogUtils.showMessageRes(R.string.bind_success_present);
        NetManager.getInstance().request(null, null, new int[] {
          715
        });
      } else {
        DialogUtils.showMessageRes(R.string.bind_success);
      }
    } else {
      DialogUtils.showMessageRes(R.string.unbind_success);
    }
  }

  /**
   * Needs bindButton, so it may run only after createContentView has assigned it.
   */
  final void refreshBindButton() {
    if (((FlagStatePacket) NetManager.getInstance().getPacket(26002)).isFlagOne())
      this.bindButton.setBackgroundResource(R.drawable.alipay_unbind_selector);
    else
      this.bindButton.setBackgroundResource(R.drawable.alipay_bind_selector);
  }

  protected final void toggleBinding() {
    // When the 26002 flag is set, an unbind is requested with 26004 and the game stays paused
    // until BindStatusCallback resumes it.
    if (((FlagStatePacket) NetManager.getInstance().getPacket(26002)).isFlagOne()) {
      ActivityControl.pauseGame();
      NetManager.getInstance().request(new BindStatusCallback(this), GameActivity.activeInstance, new int[] {
        26004
      });

      return;
    }

    com.alipay.d helper = new com.alipay.d(GameActivity.activeInstance);
    // When helper.a() returns false, only the alipay_not_install toast is shown and no service is
    // bound.
    if (!helper.a()) {
      Toast.makeText(getContext(), R.string.alipay_not_install, Toast.LENGTH_SHORT).show();
      return;
    }

    // Binds only when no service reference is held; the flag 1 is Context.BIND_AUTO_CREATE.
    if (payService == null) {
      Intent localIntent = new Intent("com.alipay.android.app.IAlixPay");
      this.activity.getApplicationContext().bindService(localIntent, this.connection, 1);
    }

    // Runs on a new thread because AlipayPayTask may block in lock.wait() until onServiceConnected
    // fires.
    new Thread(new AlipayPayTask(this)).start();
  }

  @Override
  public final View createContentView() {
    View localView = super.createContentView();
    this.bindButton = ((Button) localView.findViewById(R.id.bind_unbind_alipay_btn));
    this.bindButton.setOnClickListener(new BindClickListener(this));

    // The image is set from the current 26002 state first, and then the button starts out hidden
    // with GONE.
    refreshBindButton();

    this.bindButton.setVisibility(View.GONE);

    return localView;
  }
}
