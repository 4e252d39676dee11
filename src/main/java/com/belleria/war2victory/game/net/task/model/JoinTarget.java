/*
 * Mutable holder pairing a long checkId with a name string.
 */
package com.belleria.war2victory.game.net.task.model;

public final class JoinTarget {
	public long checkId;
	public String name;
}
