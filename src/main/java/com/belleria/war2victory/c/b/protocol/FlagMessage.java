/*
 * Decodes the reply to request type 707: a count, then a byte saying how many fixed-layout records
 * follow, each of which is read and discarded.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.io.ByteReader;

public final class FlagMessage extends NetRequest {
	int count;
	byte mode;

	public FlagMessage() {
		messageType = 707;
	}

	@Override
	public void parseResponse(PropertyTable pt, int code) {
		switch (code) {
		case 1:
			byte data[] = pt.getByteArray("data");
			ByteReader br = new ByteReader(data);
            count = br.readInt();
            mode = br.readByte();
            // Each record is an int, a byte and an int. Reading them keeps the reader in step even
            // though nothing is kept, and a negative mode byte skips the loop.
            for(int i = 0; i < mode; i++)
            {
                br.readInt();
                br.readByte();
                br.readInt();
            }

            break;
		}
	}
}
