/*
 * Counts market entries down once per GameTimer tick and asks for a fresh list when one runs out.
 * updateObserverRegistration takes a copy of the reference returned by MarketManager.getEntries()
 * and keeps this object subscribed to the timer only while that list is non-empty. update lowers
 * each entry's startTime, refreshes the views in outer.listeners, and calls requestRefresh when an
 * entry reaches zero or too many ticks pass. The 1138 reply registers again, prepares the views
 * and clears the flag and the counter. lock stops the list from being replaced while update walks
 * it.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.control.PreparableRefreshable;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.ActivityData;
import com.belleria.war2victory.io.net.game.ActivityListPacket;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

final class PeriodicRefreshListener implements ResultListener, Observer {

  final MarketManager outer;
  private List entries;
  private Object lock;
  /**
   * Set by requestRefresh and cleared by the 1138 reply or after 60 ticks, so a single tick sends
   * at most one request.
   */
  private boolean refreshing;
  private int tickCount;
  
  private PeriodicRefreshListener(final MarketManager outer) {
    this.outer = outer;
    this.lock = new Object();
    this.refreshing = false;
    this.tickCount = 0;
  }

  PeriodicRefreshListener(final MarketManager outer, byte unused) {
    this(outer);
  }

  private void requestRefresh() {
    this.refreshing = true;

    ActivityListPacket packet = (ActivityListPacket) NetManager.getInstance().getPacket(1138);

    MarketManager.sendSelection(packet.getRank(), this);
  }

  public final void refreshNow() {
    this.updateObserverRegistration();
  }

  @Override
  public final void onResult(final NetRequest request) {
    switch (request.messageType) {
      case 1138:
        if (request.resultCode == 1) {
          this.updateObserverRegistration();
          
          for (int i = 0; i < outer.listeners.size(); ++i) {
            PreparableRefreshable view = (PreparableRefreshable) outer.listeners.get(i);

            view.prepare();
          }
  
          GameActivity.activeInstance.hideOverlay();
        } else {
          MarketManager.showMessage(request.errorMessage);
        }

        // Also reset on failure, so a failed reply does not stop later timed requests.
        this.refreshing = false;
        this.tickCount = 0;
    }
  }

  public final void updateObserverRegistration() {
    synchronized (this.lock) {
      this.entries = MarketManager.getEntries();

      if ((this.entries != null) && (this.entries.size() > 0)) {
        GameTimer.getInstance().addObserver(this);
      } else {
        GameTimer.getInstance().deleteObserver(this);
      }
    }
  }

  // Called once per timer tick: counts entries down and re-requests the list when one runs out.
  @Override
  public final void update(final Observable observable,
      final Object data) {
    ++this.tickCount;

    if (this.entries == null) {
      return;
    }

    synchronized (this.lock) {
      for (int i = 0; i < this.entries.size(); ++i) {
        ActivityData entry = (ActivityData) this.entries.get(i);

        // Example: a startTime of 3000 reaches 0 after three ticks; the fourth tick requests a
        // refresh unless one is already pending or the entry's level is 3.
        if (entry.startTime > 0L) {
          entry.startTime -= 1000L;
        } else if (!this.refreshing && (entry.level != 3)) {
          this.requestRefresh();
        }
      }

      for (int i = 0; i < outer.listeners.size(); ++i) {
        PreparableRefreshable view = (PreparableRefreshable) outer.listeners.get(i);

        view.refresh();
      }

      // Example: a request sent at tick 31 that gets no reply has its flag cleared at tick 61, and
      // tick 62 sends it again.
      if (!this.refreshing && (this.tickCount > 30)) {
        this.requestRefresh();
      } else if (this.tickCount > 60) {
        this.refreshing = false;
      }
    }
  }
}
