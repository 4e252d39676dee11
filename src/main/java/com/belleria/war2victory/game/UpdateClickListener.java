package com.belleria.war2victory.game;

import android.content.Intent;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.info.LoginResponseV2;
import com.belleria.war2victory.service.UpdateService;

/**
 * Positive button of the update prompt. It starts UpdateService with the response's notice text as
 * extra "URL", then exits the game.
 */
final class UpdateClickListener
  implements View.OnClickListener
{
  final GameSession session;
  private final LoginResponseV2 updateInfo;

  UpdateClickListener(GameSession paramGameSession, LoginResponseV2 paramLoginResponseV2)
  {
    session = paramGameSession;
    updateInfo = paramLoginResponseV2;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(GameActivity.activeInstance, UpdateService.class);
    localIntent.putExtra("URL", updateInfo.serverNotice);
    GameActivity.activeInstance.startService(localIntent);
    GameActivity.activeInstance.exitGame();
  }
}
