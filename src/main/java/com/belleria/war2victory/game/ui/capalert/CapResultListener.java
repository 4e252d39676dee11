/*
 * Declares a success callback and an error callback that carries a message.
 */
package com.belleria.war2victory.game.ui.capalert;

public interface CapResultListener
{
	void onError(String msg);
	void onSuccess();
}
