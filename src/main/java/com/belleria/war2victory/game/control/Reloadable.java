/*
 * Declares a single no-argument reload method for implementers.
 */
package com.belleria.war2victory.game.control;

public interface Reloadable {
	public void reload();
}
