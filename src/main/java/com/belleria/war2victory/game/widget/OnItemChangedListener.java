package com.belleria.war2victory.game.widget;

/**
 * Told the new index each time the wheel's selection moves.
 */
public interface OnItemChangedListener {
	void onItemChanged(int index);
}
