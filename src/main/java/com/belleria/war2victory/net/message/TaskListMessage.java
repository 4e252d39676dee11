/*
 * Decodes a task list reply: a status byte, a count byte, then that many task entries. Each entry
 * holds a type, id, progress, target, status, reward, expiry time and description.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class TaskListMessage extends NetRequest {
    public byte status;
    public byte count;
    public ArrayList tasks;

    public TaskListMessage() {
        messageType = 1216;
        tasks = new ArrayList();
    }

    @Override
    public final void parseResponse(PropertyTable table, int code) {
        switch (code) {
            case 1: 
                byte data[] = table.getByteArray("data");
                ByteReader reader = new ByteReader(data);
                status = reader.readByte();
                // count is a signed byte, so at most 127 tasks are read; a byte above 127 reads as
                // negative, and then no tasks are read.
                count = reader.readByte();
                // tasks is reused, so earlier entries are removed before refilling; replies with
                // other codes leave it unchanged.
                if (tasks.size() > 0) {
                    tasks.clear();
                }
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        TaskEntry entry = new TaskEntry();
                        entry.taskType = reader.readByte();
                        entry.taskId = reader.readInt();
                        entry.progress = reader.readInt();
                        entry.target = reader.readInt();
                        entry.entryStatus = reader.readByte();
                        entry.reward = reader.readByte();
                        // expireAt is the only long in an entry; it follows the two status bytes.
                        entry.expireAt = reader.readLong();
                        entry.description = reader.readString();
                        tasks.add(entry);
                    }

                }
                break;
        }
    }
}
