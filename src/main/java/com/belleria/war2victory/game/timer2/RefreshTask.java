/*
 * Notifies the owner's observers and reposts itself 100 ms after the time taken before notifying,
 * for as long as the owner's running flag is true; for example, now 2000 posts the next run at
 * 2100.
 */
package com.belleria.war2victory.game.timer2;

import android.os.SystemClock;

final class RefreshTask implements Runnable {
   final GameEventManager owner;

   RefreshTask(GameEventManager owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      long now = SystemClock.uptimeMillis();
      this.owner.setChanged();
      this.owner.notifyObservers();
      long nextTime = now + 100L;
      if(this.owner.running) {
         this.owner.handler.postAtTime(this.owner.refreshTask, nextTime);
      }

   }
}
