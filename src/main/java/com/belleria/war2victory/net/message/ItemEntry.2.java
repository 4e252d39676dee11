package com.belleria.war2victory.net.message;

/**
 * One item from a player status reply, including its icon name.
 */
public final class ItemEntry {
    public int itemId;
    public String itemName;
    public String iconName;
    public int itemCount;
}
