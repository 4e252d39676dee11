/*
 * Holds one slot from a SlotListMessage reply, with a fixed back-reference to that message.
 */
package com.belleria.war2victory.net.message;

public final class SlotItem {
    final SlotListMessage owner;
    public int id;
    public int level;
    public long exp;
    public int x;
    public int y;
    public int width;
    public int height;

    public SlotItem(SlotListMessage msg) {
        this.owner = msg;
    }
}
