package com.belleria.war2victory.game.timer2;

import android.os.Handler;

import java.util.Observable;

/**
 * Singleton that notifies its observers every 100 ms (RefreshTask) while updates are on: the
 * guide overlay and the recruit dialog animate from it. Like GameTimer, the first getInstance()
 * must come from a thread with a Looper.
 */
public final class GameEventManager extends Observable {
   private static GameEventManager instance;
   final Handler handler = new Handler();
   final Runnable refreshTask = new RefreshTask(this);
   boolean running;

   public static GameEventManager getInstance() {
      if(instance == null) {
         instance = new GameEventManager();
      }

      return instance;
   }

   // Redeclared here so the refresh task in this package may call it.
   @Override
   protected synchronized void setChanged() {
      super.setChanged();
   }

   public final void startUpdates() {
      if(!this.running) {
         this.running = true;
         this.handler.post(this.refreshTask);
      }

   }

   public final void stopUpdates() {
      this.running = false;
   }

   public final void activate() {
      this.startUpdates();
   }

   public final void deactivate() {
      this.stopUpdates();
   }
}
