/*
 * Declares an update callback and an error callback that carries a message.
 */
package com.belleria.war2victory.game.ui.capalert;

public interface CapUpdateListener
{
	void onUpdate();
	void onError(String msg);
}
