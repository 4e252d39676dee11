/*
 * Text dialog with the server message for a -2 login status reply; confirming starts the SDK login
 * again before the base confirm runs.
 */
package com.belleria.war2victory.game;

import android.content.Context;

import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class LogoutDialog extends TextDialog
{
  final GameSession session;

  LogoutDialog(GameSession paramGameSession, Context paramContext, String paramString)
  {
    super(paramContext, paramString);
    session = paramGameSession;
  }

  @Override
  public final void onConfirm() {
    session.startBelleriaLogin();
    super.onConfirm();
  }
}
