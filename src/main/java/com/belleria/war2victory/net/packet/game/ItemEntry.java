/*
 * Plain holder for one list item's id, name, count and price.
 */
package com.belleria.war2victory.net.packet.game;

public final class ItemEntry {
    public int id;
    public int price;
    public int count;
    public String name;
}
