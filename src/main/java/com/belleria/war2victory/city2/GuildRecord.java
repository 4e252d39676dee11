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
    // The guild rows of CityDataMessage and ProgressMessage (type 8).
    public long id;
    public String ownerName;
    public int members;
    public String notice;
}
