/*
 * Text dialog for connect failures, shown by GameSession.showNetworkError when initLogin cannot
 * get an account ID; confirming runs the base confirm and then exits the game.
 */
package com.belleria.war2victory.game;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class RetryDialog extends TextDialog
{
  final GameSession session;

  RetryDialog(GameSession paramGameSession, Context paramContext, int paramInt1)
  {
    super(paramContext, paramInt1);
    session = paramGameSession;
  }

  @Override
  public final void onConfirm()
  {
    super.onConfirm();
    GameActivity.activeInstance.exitGame();
  }
}
