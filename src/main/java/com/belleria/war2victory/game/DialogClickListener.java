/*
 * Click handler for the fallback error message in GameSession.onError, used for any code without
 * its own dialog; a click asks the active GameActivity to show dialog 14.
 */
package com.belleria.war2victory.game;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class DialogClickListener
  implements View.OnClickListener
{
  final GameSession session;

  DialogClickListener(GameSession session)
  {
    this.session = session;
  }

  @Override
  public final void onClick(View paramView) {
    GameActivity.activeInstance.showDialog(14);
  }
}
