/*
 * A ResultListener that CallbackChain.dispatch also calls with the caller's result listener,
 * progress listener and requests.
 */
package com.belleria.war2victory.dispatch.callback;

import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

public interface ChainListener extends ResultListener {
    void handle(ResultListener resultListener, ProgressListener progress, NetRequest[] requests);
}
