/*
 * Plain holder of an id, count, quality and name, with no reading logic.
 */
package com.belleria.war2victory.message.battle;

public final class ItemInfo {
    public int id;
    public int count;
    public int quality;
    public String name;
}
