/*
 * Supplies a list of items to callers; ItemList is one implementation.
 */
package com.belleria.war2victory.game.item;

import java.util.List;

public interface ItemSource {

	public List getItems();
}
