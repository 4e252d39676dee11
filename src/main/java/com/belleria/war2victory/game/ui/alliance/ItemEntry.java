/*
 * One resource row of ItemListAdapter: its amount, its icon id and whether it is highlighted.
 */
package com.belleria.war2victory.game.ui.alliance;

final class ItemEntry {
	
	int amount;
	int imageType;
	boolean highlighted;
	
	final ItemListAdapter owner;
	
	ItemEntry(final ItemListAdapter owner) {
		
		this.owner = owner;
		
	}
	
}
