package com.belleria.war2victory.city2;

/**
 * A row of ResourceOverviewPacket, read as id, level, name, cost, duration and amount.
 */
public final class ResourceEntry
{
	public int duration;
	public String name;
	public int cost;
	public int level;
	public int amount;
	public long entryId;
	// The player rows of CityDataMessage and StageListMessage (type 7).
	public long playerId;
	public int points;
	public int rank;
}
