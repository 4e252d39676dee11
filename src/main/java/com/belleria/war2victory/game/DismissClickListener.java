/*
 * Exit button of the two-button update dialog that GameSession.handleLoginResponse shows on result
 * -2; a click exits the game.
 */
package com.belleria.war2victory.game;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class DismissClickListener
  implements View.OnClickListener
{
  final GameSession session;

  DismissClickListener(GameSession session)
  {
    this.session = session;
  }

  @Override
  public final void onClick(View paramView) {
    GameActivity.activeInstance.exitGame();
  }
}
