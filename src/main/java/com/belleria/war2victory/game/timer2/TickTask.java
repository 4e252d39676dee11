package com.belleria.war2victory.game.timer2;

import android.os.SystemClock;

final class TickTask implements Runnable {
   final GameTimer timer;

   TickTask(GameTimer timer) {
      this.timer = timer;
   }

   @Override
   public final void run() {
      // The next tick is scheduled relative to this tick's start, or posted at once if notifying
      // took 1000 ms or more. For example, start 5000 and elapsed 200 gives postAtTime(6000).
      long startTime = SystemClock.uptimeMillis();
      this.timer.setChanged();
      this.timer.notifyObservers();
      long elapsed = SystemClock.uptimeMillis() - startTime;
      if(elapsed >= 1000L) {
         this.timer.handler.post(this.timer.tickTask);
      } else {
         this.timer.handler.postAtTime(this.timer.tickTask, startTime + 1000L);
      }

   }
}
