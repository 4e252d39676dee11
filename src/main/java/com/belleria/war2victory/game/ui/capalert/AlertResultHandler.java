/*
 * Adapts a network ResultListener to the narrower CapAlertListener callbacks.
 */
package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

/**
 * Reports the reply to CapAlertData's 1011 alert request: refresh on success, onError otherwise.
 */
final class AlertResultHandler implements ResultListener
{
    private final CapAlertListener listener;

    AlertResultHandler(CapAlertListener listener)
    {
        this.listener = listener;
    }

    @Override
    public final void onResult(NetRequest request)
    {
        // Replies of any other type are ignored silently, so the listener hears nothing for them.
        if (request.messageType != 1011)
        {
            return;
        }
        // Result code 1 means success; any other code, for example 0, passes the server's error
        // message to onError.
        if (request.resultCode == 1)
        {
            this.listener.refresh();
        }
        else
        {
            this.listener.onError(request.errorMessage);
        }
    }
}
