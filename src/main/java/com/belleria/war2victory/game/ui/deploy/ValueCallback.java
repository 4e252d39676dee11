/*
 * Callback for a chosen value; ListPanel passes it the tapped row's UnitInfo.
 */
package com.belleria.war2victory.game.ui.deploy;

public interface ValueCallback {

	void onValueChosen(Object object);
}
