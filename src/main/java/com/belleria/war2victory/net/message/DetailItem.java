/*
 * Holds one entry of a DetailedMessage reply and links back to the message that parsed it.
 */
package com.belleria.war2victory.net.message;

public final class DetailItem {
    final DetailedMessage owner;
    public int id;
    public int count;
    public String label;

    public DetailItem(DetailedMessage msg) {
        this.owner = msg;
    }
}
