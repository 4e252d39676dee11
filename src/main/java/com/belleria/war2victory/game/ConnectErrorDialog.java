/*
 * Text dialog that GameSession.onError shows once more than three login errors have been counted;
 * confirming runs the base confirm first and then exits the game.
 */
package com.belleria.war2victory.game;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;

final class ConnectErrorDialog extends TextDialog
{
  final GameSession session;

  ConnectErrorDialog(GameSession paramGameSession, Context paramContext, int paramInt1)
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
