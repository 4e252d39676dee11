/*
 * Progress listener that GameSession passes for its game-data sends; a nonzero code reactivates
 * the activity, shows an error dialog and flags the activity as reloading, while code 0 does
 * nothing.
 */
package com.belleria.war2victory.game;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.ProgressListener;

public final class GameErrorListener
  implements ProgressListener
{
  final GameSession session;

  public GameErrorListener(GameSession session)
  {
    this.session = session;
  }

  @Override
  public final void onProgress(int error) {
    if (error != 0) {
      GameActivity activeInstance = GameActivity.activeInstance;
      activeInstance.setActive(true);

      // Code 4 shows dialog 5 with the connection-lost text set first; every other nonzero code
      // shows dialog 6 without setting a message.
      if (error == 4) {
        activeInstance.setDialogMessage(activeInstance.getText(StringIds2.connectionLost).toString());
        activeInstance.showDialog(5);
      } else {
        GameActivity.activeInstance.showDialog(6);
      }

      activeInstance.reloading = true;
    }
  }
}
