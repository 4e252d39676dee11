/*
 * Text dialog with the server's message, shown by GameSession.onError for error codes 10001, 10004
 * and 10005; confirming runs the base confirm and then exits the game.
 */
package com.belleria.war2victory.game;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class ErrorDialog extends TextDialog
{
  final GameSession session;

  ErrorDialog(GameSession paramGameSession, Context paramContext, String paramString)
  {
    super(paramContext, paramString);
    session = paramGameSession;
  }

  @Override
  public final void onConfirm()
  {
    super.onConfirm();
    GameActivity.activeInstance.exitGame();
  }
}
