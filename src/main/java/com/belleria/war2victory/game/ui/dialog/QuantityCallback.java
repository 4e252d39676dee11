/*
 * Supplies the current quantity and its upper bound, and receives the chosen quantity from the
 * picker's listeners.
 */
package com.belleria.war2victory.game.ui.dialog;

public interface QuantityCallback
{
	int getValue();

	int getMax();

	void setValue(final int p0);
}
