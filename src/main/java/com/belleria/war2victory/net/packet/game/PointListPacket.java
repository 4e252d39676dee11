/*
 * Sends message type 0x218 (536) with an id, a type, a point count and the points flattened into
 * x,y pairs; the reply is not read. setValues must run before describe, because points stays null
 * until then.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class PointListPacket extends NetRequest {
    private long id;
    private int type;
    private int count;
    private List points;

    public PointListPacket() {
        this.messageType = 0x218;
    }

    @Override
    public final String describe() {
        final StringBuilder builder = new StringBuilder();
        // Example: id 7, type 2 and the points (1,2),(3,4) yield "536,7,2,2,1,2,3,4".
        builder.append(this.messageType).append(',').append(this.id).append(',').append(this.type).append(',').append(this.count);
        Point2 point;

        for (int cursor = 0; cursor < this.points.size(); cursor++) {
            point = (Point2) this.points.get(cursor);
            builder.append(',').append(point.x).append(',').append(point.y);
        }

        return builder.toString();
    }

    public final void setValues(long id, int val, List points) {
        this.id = id;
        this.type = val;

        if (points == null) {
            this.points = new ArrayList(0);
        } else {
            this.points = points;
        }

        // count is the list size at this moment. The list is kept by reference, so later changes
        // by the caller reach describe but not count.
        this.count = this.points.size();
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
    }
}
