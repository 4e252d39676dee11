/*
 * Callback interface that reports an integer value together with the index it belongs to.
 */
package com.belleria.war2victory.game.ui.deploy;

public interface ValueChangeListener
{
	public void onValueChanged(int index, int value);
}
