/*
 * Asks for troops filtered by kindName and parses the reply into MapEntry headers. describe fixes
 * the page size at 20, URL-encodes kindName and adds a trailing comma, so the kind "heavy foot"
 * gives 911,20,heavy+foot,. parseResponse on state 1 reads total, page index and troop count, then
 * reads that many headers into a new list.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.net.URLEncoder;
import java.util.ArrayList;

public final class TroopList extends NetRequest {
    public int pageIndex;
    public ArrayList troops;
    public int total;
    /**
     * kindName starts as an empty string rather than null, so describe gives 911,20,, before a
     * kind is set.
     */
    public String kindName = "";
    public int troopCount;

    public TroopList() {
        super();
        messageType = 911;
    }

    @Override
    public final String describe() {
        return messageType + ",20," + URLEncoder.encode(kindName) + ",";
    }

    @Override
    public final void parseResponse(final PropertyTable info, final int state) {
        switch (state) {
            case 1: {
                final byte[] data = info.getByteArray("data");
                final ByteReader reader = new ByteReader(data);

                total = reader.readInt();
                pageIndex = reader.readInt();
                troopCount = reader.readInt();

                troops = new ArrayList(troopCount);
                for (int i = 0; i < troopCount; i++) {
                    final MapEntry item = new MapEntry();
                    item.readHeader(reader);
                    troops.add(item);
                }
                break;
            }
        }
    }
}
