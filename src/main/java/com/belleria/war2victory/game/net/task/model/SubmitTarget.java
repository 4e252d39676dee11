/*
 * Mutable holder pairing a string id with a string value.
 */
package com.belleria.war2victory.game.net.task.model;

public final class SubmitTarget {
	public String id;
	public String value;
}
