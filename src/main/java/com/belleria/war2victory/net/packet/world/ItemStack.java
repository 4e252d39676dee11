/*
 * Reads an item's name, count and slot from a reply; describe() renders only the count after type
 * 1815, and with no setter, itemCount is set directly on the public field or by an earlier reply.
 */
package com.belleria.war2victory.net.packet.world;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ItemStack extends NetRequest {   
    public String itemName;
    public long itemCount;
    public int slotIndex;
    
    public ItemStack() {
        messageType = 1815;
    }
    
    @Override
    public final String describe() {
        return messageType + "," + itemCount;
    }
    
    @Override
    public final void parseResponse(PropertyTable table, int status) {
        switch (status) {
        case 0:
            final byte[] byteArray = table.getByteArray("data");
            // For status 0 the bytes are wrapped but never read, so no field changes.
            new ByteReader(byteArray);
            break;
            
        case 1:
            final byte[] byteArray2 = table.getByteArray("data");
            final ByteReader reader = new ByteReader(byteArray2);
            // Payload order is string, long, then int.
            this.itemName = reader.readString();
            this.itemCount = reader.readLong();
            this.slotIndex = reader.readInt();
            break;
        }
    }
}
