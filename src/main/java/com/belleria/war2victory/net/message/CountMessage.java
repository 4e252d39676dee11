/*
 * Request 958 sends the public count field, and the reply carries nothing that this class reads.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class CountMessage extends NetRequest {
    public int count;

    public CountMessage() {
        messageType = 958;
    }

    @Override
    public final String describe() {
        // The literal 1 sits between the type and count, so a count of 7 gives "958,1,7".
        return messageType + ",1," + count;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
    }
}
