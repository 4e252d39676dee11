/*
 * Decodes the message-216 reply, whose first byte selects one of three payloads: 2 is a UnitInfo
 * that reads itself, 3 is an amount and a label, and 4 is four task fields. Any other kind reads
 * nothing further, so the fields keep their earlier values.
 */
package com.belleria.war2victory.client.net.packet;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.packet.world.UnitInfo;

public final class DetailPacket extends NetRequest {

    private long taskId;
    public int kind;
    public UnitInfo detail;
    public long amount;
    public String label;
    private String desc;
    private long deadline;
    private String reward;
    private String extra;

    public DetailPacket() {
        messageType = 216;
    }

    @Override
    public String describe() {
        return messageType + "," + taskId;
    }

    @Override
    public void parseResponse(PropertyTable table, int seq) {
        switch (seq) {
        case 1:
            byte[] data = table.getByteArray("data");
            ByteReader br = new ByteReader(data);
            // The byte is sign-extended to int, so a wire value above 127 arrives negative and
            // matches no case.
            kind = br.readByte();
            switch (kind) {
            case 2:
                // Each kind-2 reply creates a fresh UnitInfo, so a reference kept from an earlier
                // reply does not change.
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
            }
        }
    }
}
