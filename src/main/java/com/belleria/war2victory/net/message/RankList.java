/*
 * Turns a ranking reply into RankEntry rows. On state 1 it reads an int count, creates ranks with
 * that capacity, and reads each row as name, score, rank, exp, tier and power. Other states leave
 * ranks as it was.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class RankList extends NetRequest
{
	public int		count;
	public ArrayList	ranks;

	public RankList() {
        super();
        messageType = 921;
    }
	
	@Override
	public final void parseResponse(final PropertyTable info, final int state)
	{
		switch (state) {
            case 1: {
                final byte[] data = info.getByteArray("data");
                final ByteReader reader = new ByteReader(data);
                count = reader.readInt();
                // A new list replaces the old one on every reply, so rows never carry over. A
                // negative count makes the constructor throw.
                ranks = new ArrayList(count);

                for (int i = 0; i < count; ++i) {
                    final RankEntry item = new RankEntry();
                    item.playerName = reader.readString();
                    item.score = reader.readLong();
                    item.rank = reader.readInt();
                    item.exp = reader.readLong();
                    item.tier = reader.readByte();
                    item.power = reader.readLong();
                    ranks.add(item);
                }
                break;
            }
        }
	}
}
