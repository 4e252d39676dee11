/*
 * Click handler that GameSession.onError uses for error code -1; any click exits the game.
 */
package com.belleria.war2victory.game;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class ReturnClickListener
  implements View.OnClickListener
{
  final GameSession session;

  ReturnClickListener(GameSession session)
  {
    this.session = session;
  }

  @Override
  public final void onClick(View paramView) {
    GameActivity.activeInstance.exitGame();
  }
}
