/*
 * Pairs an item id with an amount; BatchPacket removes pairs whose amount is zero or below before
 * sending.
 */
package com.belleria.war2victory.net.message2;

public final class ItemRef {
   public int id;
   public int amount;
}
