/*
 * Holds one region of a ResourceStatusMessage reply, with its own list of PairEntry cells filled
 * during the same parse.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;

import java.util.ArrayList;

public final class RegionEntry {
    final ResourceStatusMessage owner;
    public int id;
    public String name;
    public byte type;
    public int x;
    public int y;
    public String label;
    public String text;
    public ArrayList cells;

    public RegionEntry(ResourceStatusMessage msg) {
        owner = msg;
        cells = new ArrayList();
    }

    /**
     * Type 0 selects one string resource and every other value selects the second.
     * GameActivity.activeInstance must be set when this is called.
     */
    public final String typeName() {
        return type == 0 ? GameActivity.activeInstance.getString(StringIds2.regionTypeZero)
                : GameActivity.activeInstance.getString(StringIds2.regionTypeOther);
    }
}
