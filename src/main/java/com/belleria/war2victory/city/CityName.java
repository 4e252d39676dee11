/*
 * Holds one name read by CityInfo.
 */
package com.belleria.war2victory.city;

public final class CityName
{
    public String name;
}
