/*
 * Counts down the entries from the packet for request 1302 once per timer tick and tells
 * Refreshable listeners after each tick. Loading reads the count and entry list under a lock. A
 * positive count registers the timer with GameTimer under ID_28; otherwise it unsubscribes. When
 * an entry reaches zero, update unsubscribes, sets pending and sends 1302 again; onResult then
 * reloads and subscribes again if the count is still positive.
 */
package com.belleria.war2victory.game.timer;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.info.ArmyListInfo;
import com.belleria.war2victory.io.net.info.NamedValue;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.control.Refreshable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public final class CountdownTimer implements ResultListener, Observer {
    private Object lock = new Object();
    /**
     * While true, update returns at once, so nothing counts down during a 1302 reload; onResult
     * clears it.
     */
    private boolean pending = false;
    private List listeners;
    private ArmyListInfo config;
    private int remaining;
    private List entries;

    public CountdownTimer() {
        listeners = new ArrayList(1);
        loadConfig();
        if (remaining > 0)
            subscribe();
        else
            GameTimer.getInstance().deleteObserver(this);
    }

    private void loadConfig() {
        synchronized (lock) {
            config = (ArmyListInfo) NetManager.getInstance().getRequest(1302);
            remaining = config.getCount();
            entries = config.getItems();
        }
    }

    private void subscribe() {
        GameTimer.getInstance().registerObserver(TimerIds.ID_28, this);
    }

    /**
     * Returns the list itself rather than a copy; the lock guards only the read of the reference.
     */
    public final List getEntries() {
        synchronized (lock) {
            return entries;
        }
    }

    @Override
    public final void onResult(NetRequest request) {
        loadConfig();
        // pending is cleared only after the fresh entries are loaded, so the next tick counts down
        // the new values.
        pending = false;
        if (remaining > 0)
            subscribe();
        else {
            GameTimer.getInstance().deleteObserver(this);
        }
    }

    public final void addListener(Refreshable l) {
        if (!listeners.contains(l))
            listeners.add(l);
    }

    public final int getRemaining() {
        synchronized (lock) {
            return remaining;
        }
    }

    public final void stop() {
        GameTimer.getInstance().deleteObserver(this);
        listeners.clear();
    }

    // Called once per second: counts the entries down and reloads them when one expires.
    @Override
    public final void update(Observable observable, Object data) {
        if (pending)
            return;
        for (int i = 0; i < entries.size(); i++) {
            NamedValue pair = (NamedValue) entries.get(i);
            // Each tick takes 1000 off each entry. For example, an entry at 2500 goes to 1500,
            // then 500, then -500, which triggers the reload on the third tick.
            pair.amount -= 1000L;
            // The loop keeps going after an expiry, so every entry that expires in the same tick
            // sends its own 1302 request.
            if (pair.amount <= 0L) {
                GameTimer.getInstance().deleteObserver(this);
                pending = true;
                NetManager.getInstance().sendRequests(this, GameActivity.activeInstance, new int[]{1302});
            }
        }
        // Listeners are refreshed on every tick that is not skipped, including the tick that
        // starts a reload.
        for (int i = 0; i < listeners.size(); i++) {
            ((Refreshable) listeners.get(i)).refresh();
        }
    }

}
