/*
 * Requests one page of building records under message type 2112 and parses the reply into
 * BuildingRecord objects. describe joins the type, page, pageSize and mode, which the constructor
 * sets to 1, 20 and 0. parseResponse refills the private cache list on each status-1 reply and
 * then publishes it through members as described below.
 */
package com.belleria.war2victory.city2;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class ArmyOverviewPacket extends NetRequest {
    public int pageIndex;
    public int pageSize;
    public List members;
    private List cache;
    public int version;
    public byte mode;
    public int page;
    public int total;

    public ArmyOverviewPacket() {
        this.page = 1;
        this.version = 1;
        this.pageSize = 20;
        this.mode = 0;
        this.messageType = 2112;
    }

    @Override
    public final String describe() {
        return messageType + "," + this.page + "," + this.pageSize + "," + this.mode;
    }

    @Override
    public final void parseResponse(PropertyTable response, int status) {
        if (status == 1) {
            byte[] data = response.getByteArray("data");
            ByteReader reader = new ByteReader(data);
            this.version = reader.readInt();
            this.pageIndex = reader.readInt();
            this.total = reader.readInt();
            // The first reply sizes cache to total; later replies clear and reuse the same list
            // instead of allocating a new one.
            if (this.cache == null) {
                this.cache = new ArrayList(this.total);
            } else {
                this.cache.clear();
            }

            // Rows are read in fixed order: long id, int kind, string title, four ints, then two
            // bytes. A total of zero leaves cache empty, so members becomes an empty list.
            for (int i = 0; i < this.total; i++) {
                BuildingRecord record = new BuildingRecord();
                record.recordId = reader.readLong();
                record.kind = reader.readInt();
                record.title = reader.readString();
                record.cost = reader.readInt();
                record.duration = reader.readInt();
                record.amount = reader.readInt();
                record.rank = reader.readInt();
                record.flagA = reader.readByte();
                record.flagB = reader.readByte();
                this.cache.add(record);
            }

            // members is set under the object lock after filling. It gets its own copy of
            // cache, so the next response does not clear or refill what members refers to.
            synchronized (this) {
                this.members = new ArrayList(this.cache);
            }
        }

    }
}
