/*
 * Holds one zone's identity, server, counts and notice text; the constructor makes members start
 * as an empty list rather than null.
 */
package com.belleria.war2victory.net.message;

import java.util.ArrayList;

public final class ZoneInfo {
    public int zoneId;
    public int serverId;
    public String zoneName;
    public String region;
    public int status;
    public String serverName;
    public long createdAt;
    public int population;
    public int capacity;
    public int rank;
    public String notice;
    public int zoneLevel;
    public int flag;
    public ArrayList members;

    public ZoneInfo() {
        members = new ArrayList();
    }
}
