/*
 * Logout callback used by GameSession.giveUp; once the account SDK reports the logout, it clears
 * the saved account and exits the game.
 */
package com.belleria.war2victory.game;

import com.belleria.sdk.core.callback.LogoutCallback;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.util.AccountUtils;

final class ReloginCallback
  implements LogoutCallback
{
  final GameSession session;

  ReloginCallback(GameSession session)
  {
    this.session = session;
  }

  @Override
  public final void onLogout() {
    AccountUtils.clearAccount(GameActivity.activeInstance);
    GameActivity.activeInstance.exitGame();
  }
}
