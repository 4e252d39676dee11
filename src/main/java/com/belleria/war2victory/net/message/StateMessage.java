/*
 * Request 951 receives a single int, stored behind a private lock, where -1 means there is no
 * state. A type-1 reply stores the int, and any other type resets it to -1. hasState is therefore
 * false until a type-1 reply arrives.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class StateMessage extends NetRequest {
    /**
     * Guards state so that parseResponse and the getters can run on different threads.
     */
    private Object lock = new Object();
    private int state = -1;

    public StateMessage() {
        messageType = 951;
    }

    public final void setState(int state) {
        this.state = state;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        synchronized (lock) {
            switch (type) {
                case 1:
                    byte[] data = table.getBytes("data");
                    state = new ByteReader(data).readInt();
                    break;
                default:
                    state = -1;
                    break;
            }
        }
    }

    public final int getState() {
        synchronized (lock) {
            return state;
        }
    }

    public final boolean hasState() {
        synchronized (lock) {
            // A type-1 reply that carries -1 also reads as no state.
            return state != -1;
        }
    }
}
