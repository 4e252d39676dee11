/*
 * Counts down a CountdownTab's remaining time. CountdownTab.refresh registers it with GameTimer,
 * and each update subtracts 1000 ms from the tab and from the active queue while keeping the tab's
 * button disabled and showing the clock. Once the time is no longer positive, it shows the
 * overlay, unregisters itself and requests the active queue again. CountdownResponseListener
 * handles that reply.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.util.GameUtils;

import java.util.Observable;
import java.util.Observer;

final class CountdownObserver implements Observer {
    final CountdownTab owner;

    CountdownObserver(CountdownTab owner) {
        this.owner = owner;
    }

    // Counts down one second per tick; once expired, stops and reloads the queue
    @Override
    public final void update(Observable observable, Object arg) {
        // remainingTime is in milliseconds. A value of 500 still takes this branch and drops to
        // -500, so expiry is only handled on the following tick.
        if (this.owner.remainingTime > 0) {
            CountdownTab tab = this.owner;
            tab.remainingTime = tab.remainingTime - 1000;
            if (this.owner.isBuilding) {
                this.owner.buildQueue.reduceTime();
            } else {
                this.owner.armyQueue.reduceTime();
            }
            if (this.owner.actionButton != null) {
                this.owner.actionButton.setText(GameUtils.formatElapsedClock(this.owner.remainingTime));
                this.owner.actionButton.setEnabled(false);
            }
        } else {
            // The overlay stays up until the reply arrives. The observer is removed before the
            // request is sent, so further ticks no longer reach it.
            GameActivity.activeInstance.showOverlay();
            GameTimer.getInstance().deleteObserver(this);
            int requestId = this.owner.isBuilding ? this.owner.buildQueue.messageType : this.owner.armyQueue.messageType;
            int[] requests = {requestId};
            NetManager.getInstance().sendRequest(new CountdownResponseListener(this), GameActivity.activeInstance, requests);
        }
    }
}
