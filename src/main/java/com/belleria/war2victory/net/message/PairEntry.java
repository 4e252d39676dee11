/*
 * Holds two ints from a ResourceStatusMessage reply, and is used there both for buildings and for
 * region cells.
 */
package com.belleria.war2victory.net.message;

public final class PairEntry {
    final ResourceStatusMessage owner;
    public int first;
    public int second;

    public PairEntry(ResourceStatusMessage msg) {
        this.owner = msg;
    }
}
