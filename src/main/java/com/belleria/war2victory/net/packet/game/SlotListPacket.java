/*
 * Requests a page of role entries for message type 525 and decodes the reply into slots. setRange
 * stores the start index and seed and fixes endIndex at 10, and describe joins type, start, end
 * and seed. On result 1, parseResponse reads total, page and pageSize, then replaces the contents
 * of slots with pageSize RoleInfo entries. The length of each entry varies with two flag bytes.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class SlotListPacket extends NetRequest
{
    public int        total;
    public ArrayList  slots;
    public int        page;
    public int        pageSize;
    private long      seed;
    private int       startIndex;
    private int       endIndex;
    
    public SlotListPacket() {
        this.messageType = 525;
        // slots is created once here and cleared on each parse rather than replaced, so it is
        // never null and a caller holding the reference sees the new page.
        this.slots = new ArrayList();
    }
    
    @Override
    public final String describe() {
        return new StringBuilder().append(this.messageType).append(",").append(this.startIndex).append(",").append(this.endIndex).append(",").append(this.seed).toString();
    }
    
    public final void setRange(final int startIndex, final long seed) {
        this.startIndex = startIndex;
        // endIndex does not depend on the arguments. For startIndex 20 and seed 5, describe gives
        // "525,20,10,5".
        this.endIndex = 10;
        this.seed = seed;
    }
    
    @Override
    public final void parseResponse(final PropertyTable map, final int result) {
        switch (result) {
            case 1: {
                final byte[] array = map.getByteArray("data");
                final ByteReader inS = new ByteReader(array);
                this.total = inS.readInt();
                this.page = inS.readInt();
                this.pageSize = inS.readInt();
                this.slots.clear();
                // pageSize comes straight from the payload, and zero or a negative value leaves
                // slots empty after the clear above.
                for (int index = 0; index < this.pageSize; ++index) {
                    final RoleInfo roleInfo = new RoleInfo();
                    roleInfo.id = inS.readInt();
                    roleInfo.name = inS.readString();
                    roleInfo.guild = inS.readString();
                    roleInfo.level = inS.readInt();
                    // An online byte of 1 adds rank, exp and score to the stream. Any other byte
                    // means those fields are absent and stay at 0.
                    if ((roleInfo.online = inS.readByte()) == 1) {
                        roleInfo.rank = inS.readInt();
                        roleInfo.exp = inS.readLong();
                        roleInfo.score = inS.readLong();
                    }
                    // A flag of 1 adds the gold and food longs. The remaining bytes and lastLogin
                    // follow in either case, so both checks must match the wire exactly for later
                    // entries to align.
                    if ((roleInfo.flag = inS.readByte()) == 1) {
                        roleInfo.gold = inS.readLong();
                        roleInfo.food = inS.readLong();
                    }
                    roleInfo.vip = inS.readByte();
                    roleInfo.tier = inS.readByte();
                    roleInfo.race = inS.readByte();
                    roleInfo.lastLogin = inS.readLong();
                    this.slots.add(roleInfo);
                }
                break;
            }
        }
    }
}
