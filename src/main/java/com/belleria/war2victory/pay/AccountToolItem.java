/*
 * Toolbar account action that logs an analytics event, pauses the game and requests message 26002.
 * The reply goes to an AccountBindCallback, which resumes the game and opens the binding window.
 */
package com.belleria.war2victory.pay;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.ActivityControl;

/**
 * The superclass has the same simple name, so it is written fully qualified.
 */
public final class AccountToolItem extends com.belleria.war2victory.game.ui.toolsbar.AccountToolItem {
  public AccountToolItem(Context context) {
    super(context);
  }

  @Override
  public final void onAction() {
    FlurryAgent.logEvent("ToolsBar_account");
    ActivityControl.pauseGame();

    NetManager.getInstance().request(new AccountBindCallback(this), GameActivity.activeInstance, new int[] {
      26002
    });
  }
}
