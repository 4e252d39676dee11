/*
 * Click handler used by GameSession.onError for error code 20005; any click exits the game through
 * the active GameActivity.
 */
package com.belleria.war2victory.game;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class CloseClickListener
  implements View.OnClickListener
{
  final GameSession session;

  CloseClickListener(GameSession session)
  {
    this.session = session;
  }

  @Override
  public final void onClick(View paramView) {
    GameActivity.activeInstance.exitGame();
  }
}
