/*
 * Lazily created singleton Observable that notifies its observers about once a second. The
 * constructor makes a Handler and runs the tick task at once, and the task then reschedules
 * itself. Observers are kept per int id in a map as well as in the Observable, so each id holds at
 * most one observer and registering an id again replaces the earlier one.
 */
package com.belleria.war2victory.game.timer2;

import android.os.Handler;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public final class GameTimer extends Observable {
   private static GameTimer instance;
   public static final long[] intervals = new long[]{900000L, 3600000L, 18000000L, 43200000L};
   private final HashMap observers = new HashMap();
   Handler handler;
   Runnable tickTask;

   private GameTimer() {
      this.handler = new Handler();
      this.tickTask = new TickTask(this);
      this.tickTask.run();
   }

   public static GameTimer getInstance() {
      if(instance == null) {
         instance = new GameTimer();
      }

      return instance;
   }

   // Redeclared here so the tick task in this package may call it.
   @Override
   protected synchronized void setChanged() {
      super.setChanged();
   }

   public final void unregisterObserver(int id) {
      if(this.observers.containsKey(Integer.valueOf(id))) {
         // Unknown ids are ignored; a known id's observer is removed from both the Observable and
         // the map.
         this.deleteObserver((Observer)this.observers.get(Integer.valueOf(id)));
         this.observers.remove(Integer.valueOf(id));
      }

   }

   public final void registerObserver(int id, Observer observer) {
      if(this.observers.containsKey(Integer.valueOf(id))) {
         this.deleteObserver((Observer)this.observers.get(Integer.valueOf(id)));
         this.observers.remove(Integer.valueOf(id));
      }

      this.observers.put(Integer.valueOf(id), observer);
      super.addObserver(observer);
   }
}
