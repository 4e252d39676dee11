package com.belleria.war2victory.city2;

/**
 * Plain data holder with public fields and no behaviour.
 */
public final class GuildRecord {

    public String name;
    public String address;
    public long serverId;
    public int level;
    public int status;
    public String note;
}
