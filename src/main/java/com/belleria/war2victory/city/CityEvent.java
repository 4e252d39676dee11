/*
 * Holds one city event record. The ByteReader constructor fills only some fields, and CityInfo
 * fills the others by hand.
 */
package com.belleria.war2victory.city;

import com.belleria.war2victory.io.ByteReader;

import java.util.List;

public final class CityEvent
{
    public byte mode;
    public byte state;
    public int id;
    public String owner;
    public String description;
    public String label;
    public List names;
    public List items;

    public CityEvent()
    {
    }

    /**
     * Reads id, owner, description and state in that order. Mode, label, names and items stay at
     * their defaults.
     */
    public CityEvent(ByteReader bytereader)
    {
        id = bytereader.readInt();
        owner = bytereader.readString();
        description = bytereader.readString();
        state = bytereader.readByte();
    }
}
