/*
 * A Startable that also receives a selection as an int index.
 */
package com.belleria.war2victory.game;

import com.belleria.war2victory.game.control.Startable;

public interface GameCallback extends Startable {

	void onSelect(int index);

}
