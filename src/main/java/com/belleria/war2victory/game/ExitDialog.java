/*
 * Text dialog that GameSession.onLoginComplete shows with the logged-in message after
 * selectPlayer; confirming calls GameActivity.showNotice and only then runs the base confirm.
 */
package com.belleria.war2victory.game;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class ExitDialog extends TextDialog
{
  final GameSession session;

  ExitDialog(GameSession paramGameSession, Context paramContext, String paramString)
  {
    super(paramContext, paramString);
    session = paramGameSession;
  }

  @Override
  public final void onConfirm() {
    GameActivity.showNotice();
    super.onConfirm();
  }
}
