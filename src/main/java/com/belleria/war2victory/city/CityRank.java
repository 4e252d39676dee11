/*
 * Holds one rank and name pair read by CityRecords.
 */
package com.belleria.war2victory.city;

public final class CityRank
{
    public String name;
    public int rank;
}
