/*
 * Supplies the click action and label for each menu entry, chosen by index; only index 0 has a
 * case, so any other index gets a null listener, a null label or false. Entry 0 opens a
 * CapacityTab built from this factory's context, and its label switches to a disabled title
 * whenever the GameStatePacket held by NetManager reports a rounds value other than 1.
 */
package com.belleria.war2victory.game.feature.menu;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class MenuFactory {

  public final static int[] titleIds = {
      StringIds2.menuTitle,
  };

  public final static int[] labelIds = {
      StringIds2.menuLabel,
  };

  public final static int[] defaultIds = {
      StringIds2.menuTitle,
  };

  public final static int[] iconIds = {
      DrawableIds.menuIcon,
  };

  public final static int[] emptyIds = {
      -1,
  };

  /** 构造时传入的Context */
  Context context;

  /**
   * 构造函数
   */
  public MenuFactory(Context activity) {
    this.context = activity;
  }

  /**
   * Only index 0 gets a listener; the listener keeps this factory so it can read the context at
   * click time.
   */
  public View.OnClickListener createClickListener(BasePage menuItem, int index) {
    View.OnClickListener retValue = null;

    switch (index) {
      case 0:
        retValue = new OpenDialogListener(this, menuItem);
        break;
    }

    return retValue;
  }

  public static boolean isEnabled(int index) {
    boolean retValue = false;

    switch (index) {
      case 0:
        // Entry 0 counts as enabled only while the game state's rounds field equals 1.
        GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().getPacket(206);
        retValue = gameState.rounds == 1;
        break;
    }

    return retValue;
  }

  public String getLabel(int index) {
    String retValue = null;

    switch (index) {
      case 0:
        int rid = StringIds2.menuTitle;

        // Swaps in the disabled title when isEnabled is false, so rounds 2 yields
        // menuTitleDisabled and rounds 1 yields menuTitle.
        if (!isEnabled(index)) {
          rid = StringIds2.menuTitleDisabled;
        }

        retValue = this.context.getString(rid);
        break;
    }

    return retValue;
  }

  public static int getDefaultMode() {
    return 1;
  }

}
