/*
 * Callback that receives a boolean state with each toggle notification.
 */
package com.belleria.war2victory.game.control;

public interface ToggleListener {

	void onToggle(boolean state);
}
