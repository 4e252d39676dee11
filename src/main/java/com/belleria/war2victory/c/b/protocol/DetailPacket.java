/*
 * Parses the reply to message type 712. On result 1 it reads a header of kind, param, name, value
 * and a short count from the response's data bytes, then walks count entries only to move the
 * reader past them. Any other result leaves every field as it was. The fields are package-private,
 * so only code in this package can read them.
 */
package com.belleria.war2victory.c.b.protocol;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class DetailPacket extends NetRequest {
	short count;
	int param;
	int kind;
	String name;
	int value;

	public DetailPacket() {
		this.messageType = 712;
	}

	@Override
	public final void parseResponse(PropertyTable propertytable, int result) {
		switch (result) {
		case 1:
			byte abyte0[] = propertytable.getByteArray("data");
			ByteReader dataInputStream = new ByteReader(abyte0);
            kind = dataInputStream.readInt();
            param = dataInputStream.readInt();
            name = dataInputStream.readString();
            value = dataInputStream.readInt();
            // count is read as a signed 16-bit short, so a negative value skips the loop and no
            // entries are read.
            count = dataInputStream.readShort();
            // Entries are read and discarded
            for(int i = 0; i < count; i++)
            {
                // Each entry spans these 22 reads, in this exact order and width; adding or
                // dropping one would shift every later read out of step.
                dataInputStream.readByte();
                dataInputStream.readInt();
                dataInputStream.readString();
                dataInputStream.readInt();
                dataInputStream.readString();
                dataInputStream.readString();
                dataInputStream.readInt();
                dataInputStream.readByte();
                dataInputStream.readInt();
                dataInputStream.readInt();
                dataInputStream.readInt();
                dataInputStream.readInt();
                dataInputStream.readInt();
                dataInputStream.readInt();
                dataInputStream.readString();
                dataInputStream.readInt();
                dataInputStream.readInt();
                dataInputStream.readInt();
                dataInputStream.readString();
                dataInputStream.readInt();
                dataInputStream.readString();
                dataInputStream.readString();
            }
			break;

		default:
			return;
		}
	}
}
