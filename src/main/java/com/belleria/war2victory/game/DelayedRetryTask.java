/*
 * Queue-wait retry that GameSession posts to run 30 seconds later; it clears waitingRetry and
 * restarts the login through onGameReady.
 */
package com.belleria.war2victory.game;

final class DelayedRetryTask
  implements Runnable
{
  final GameSession session;

  DelayedRetryTask(GameSession session)
  {
    this.session = session;
  }

  @Override
  public final void run() {
    session.waitingRetry = false;
    session.onGameReady();
  }
}
