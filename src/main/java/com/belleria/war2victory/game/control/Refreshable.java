/*
 * Declares a single no-argument refresh method for implementers.
 */
package com.belleria.war2victory.game.control;

public interface Refreshable {

	public void refresh();
}
