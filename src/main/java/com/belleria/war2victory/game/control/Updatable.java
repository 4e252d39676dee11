/*
 * Declares a single no-argument update2 method for implementers.
 */
package com.belleria.war2victory.game.control;

public interface Updatable {
	
	public abstract void update2();
}
