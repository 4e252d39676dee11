/*
 * Holds one step record decoded by TaskDetailMessage.
 */
package com.belleria.war2victory.net.message;

public final class TaskRecord {
	public long recordId;
	public String name;
	public String description;
	public int amount;
    public int index;
	public byte kind;
}
