/*
 * Holds one entry of an ExtendedDetailMessage reply, with a back-reference to that message.
 */
package com.belleria.war2victory.net.message;

public final class ExtendedDetailItem {
    final ExtendedDetailMessage owner;
    public int id;
    public int count;
    public String label;

    public ExtendedDetailItem(ExtendedDetailMessage msg) {
        this.owner = msg;
    }
}
