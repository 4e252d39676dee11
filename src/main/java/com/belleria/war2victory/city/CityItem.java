/*
 * Holds one item entry read by CityInfo.
 */
package com.belleria.war2victory.city;

public final class CityItem
{
    public int id;
    public byte kind;
    public String label;
}
