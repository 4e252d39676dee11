/*
 * A request with message type 928 and no fields. parseResponse leaves every reply unread.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class LogoutRequest extends NetRequest {
    public LogoutRequest() {
        super();
        messageType = 928;
    }

    @Override
    public final void parseResponse(final PropertyTable info, final int state) {
    }
}
