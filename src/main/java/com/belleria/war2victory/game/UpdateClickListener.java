/*
 * Update button of the dialog that GameSession.handleLoginResponse shows for a -2 login reply; a
 * click starts UpdateService with the reply's serverNotice as the "URL" extra and then exits the
 * game.
 */
package com.belleria.war2victory.game;

import android.content.Intent;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.info.LoginResponseV2;
import com.belleria.war2victory.service.UpdateService;

final class UpdateClickListener
  implements View.OnClickListener
{
  final GameSession session;
  /**
   * Login reply kept until the click, since only its serverNotice is read.
   */
  private final LoginResponseV2 updateInfo;

  UpdateClickListener(GameSession gameSession, LoginResponseV2 loginResponse)
  {
    session = gameSession;
    updateInfo = loginResponse;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(GameActivity.activeInstance, UpdateService.class);
    intent.putExtra("URL", updateInfo.serverNotice);
    GameActivity.activeInstance.startService(intent);
    GameActivity.activeInstance.exitGame();
  }
}
