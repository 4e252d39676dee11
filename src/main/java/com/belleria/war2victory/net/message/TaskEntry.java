/*
 * Holds one task row from TaskListMessage, with fields declared in the order they are read.
 */
package com.belleria.war2victory.net.message;

public final class TaskEntry {
    public byte taskType;
    public int taskId;
    public int progress;
    public int target;
    public byte entryStatus;
    public byte reward;
    public long expireAt;
    public String description;
}
