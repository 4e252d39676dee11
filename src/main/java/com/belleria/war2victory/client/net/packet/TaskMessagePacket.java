/*
 * Requests task details by id with message 316 and decodes a reply whose first byte picks the
 * payload. Kind 2 is a UnitInfo, 3 is an amount and a label, and 4 is a description, deadline,
 * reward and extra text. Any other kind reads nothing more.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.world.UnitInfo;

public final class TaskMessagePacket extends NetRequest {
    private long taskId;

    public int kind;
    public UnitInfo detail;
    public long amount;
    public String label;
    private String desc;
    private long deadline;
    private String reward;
    private String extra;

    public TaskMessagePacket() {
        messageType = 316;
    }

    @Override
    public String describe() {
        // Without a prior setTaskId call the id is 0, giving "316,0".
        return messageType + "," + taskId;
    }

    public void setTaskId(long id) {
        taskId = id;
    }

    /**
     * Returns the description, which only a kind-4 reply sets; after other kinds it still holds
     * the previous value or null.
     */
    public String getMessage() {
        return desc;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
        case 1:
            byte[] data = table.getByteArray("data");
            ByteReader br = new ByteReader(data);
            // Read as a signed byte, so wire values above 127 become negative and fall to the
            // default case.
            kind = br.readByte();
            switch (kind) {
            case 2:
                detail = new UnitInfo();
                detail.read(br);
                break;
            case 3:
                amount = br.readLong();
                label = br.readString();
                break;
            case 4:
                desc = br.readString();
                deadline = br.readLong();
                reward = br.readString();
                extra = br.readString();
                break;
            default:
                break;
            }
        }
    }
}
