/*
 * Closes the expiry path of CountdownObserver, reaching the tab through the observer's owner
 * field.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

// Refreshes the tab when the queue request (534 or 537) sent after an expired countdown returns.
final class CountdownResponseListener implements ResultListener {
    final CountdownObserver observer;

    CountdownResponseListener(CountdownObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onResult(NetRequest req) {
        // Any other message type is ignored, and in that case the overlay stays shown.
        switch (req.messageType) {
            case 534:
            case 537:
                observer.owner.refresh();
                GameActivity.activeInstance.hideOverlay();
                break;
        }
    }
}
