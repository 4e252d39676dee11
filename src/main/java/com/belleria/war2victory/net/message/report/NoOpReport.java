/*
 * Request type whose response handler ignores every result code and payload, so it keeps no state.
 */
package com.belleria.war2victory.net.message.report;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class NoOpReport extends NetRequest {

    public NoOpReport () {
        super ();
    }

    @Override
    public final void parseResponse (PropertyTable p, int t) {
    }
}
