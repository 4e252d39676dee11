/*
 * Holds a mutable static mode value shared across the program, starting at 2.
 */
package com.belleria.war2victory.game.control;

public final class Defaults {

	public static int mode = 2;
}
