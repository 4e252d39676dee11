/*
 * Carries a recruit request's time, level and count as message type 2701. copyFrom loads these
 * from a RecruitRequest and describe formats them. A code-1 response overwrites only the
 * timestamp, with the long the server returns.
 */
package com.belleria.war2victory.net.message.recruit;

import com.belleria.war2victory.game.notice.RecruitRequest;
import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TimeStamp extends NetRequest {

    long timestamp;

    private int  level;
    private int  count;

    public TimeStamp () {
        super ();
        messageType = 2701;
    }

    @Override
    public final String describe () {
        // Example: type 2701, time 5, level 3, count 2 gives "2701,5,3,2," with a trailing comma.
        String info = messageType + "," 
        + timestamp + "," 
        + level + ","
        + count + ",";
        return info;
    }

    @Override
    public final void parseResponse (PropertyTable p, int t) {
        switch (t) {
        case 1:
            byte[] temp = p.getByteArray ("data");
            ByteReader r = new ByteReader (temp);
            timestamp   = r.readLong ();
            break;
        }
    }

    public final void copyFrom (RecruitRequest src) {
        this.timestamp  = src.time;
        this.level      = src.level;
        this.count      = src.count;
    }
}
