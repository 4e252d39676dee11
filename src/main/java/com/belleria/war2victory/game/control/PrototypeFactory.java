/*
 * Lazily created singleton that produces fresh instances of the class of the AbstractGameView it
 * holds.
 */
package com.belleria.war2victory.game.control;

import com.belleria.war2victory.game.AbstractGameView;

public final class PrototypeFactory {

	private static PrototypeFactory instance;

	private AbstractGameView prototype;

	private PrototypeFactory() {
	}

	public static PrototypeFactory getInstance() {
		if (instance == null) {
			instance = new PrototypeFactory();
		}

		return instance;
	}
	
	public final AbstractGameView clonePrototype() {
		AbstractGameView clone = null;

		if (prototype != null) {
			try {
				// Builds a new object through the no-argument constructor instead of copying
				// state; on any exception the stack trace is printed and null is returned.
				clone = prototype.getClass().newInstance();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return clone;
	}
}
