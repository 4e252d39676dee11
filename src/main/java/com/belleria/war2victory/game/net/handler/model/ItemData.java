/*
 * Mutable holder of two strings, first and second, without behaviour.
 */
package com.belleria.war2victory.game.net.handler.model;

public final class ItemData {
	public String first;
	public String second;
}
