/*
 * Callback through which a picked inventory item is delivered.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.net.message2.InventoryItem;

/**
 * 物品选择.
 */
public interface ItemCallback {
	void onItemPicked(InventoryItem item);
}
