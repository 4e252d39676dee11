/*
 * Requests message type 0x212 (530) and decodes a reply that fills one of two HeroInfo lists. The
 * reply's leading int picks the list: 0 fills typeZeroItems and 1 fills typeOneItems. A single
 * reply therefore updates only one list and leaves the other as it was.
 */
package com.belleria.war2victory.net.packet.game;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;

public final class GroupListPacket extends NetRequest {
    public byte typeOneCount;
    public ArrayList typeOneItems;
    public byte typeZeroCount;
    public ArrayList typeZeroItems;

    public GroupListPacket() {
        this.messageType = 0x212;
    }

    @Override
    public final String describe() {
        // Yields "530,0!530,1", which is the message type paired with 0 and then with 1, joined by
        // '!'.
        return this.messageType + ",0!" + this.messageType + ",1";
    }

    @Override
    public final void parseResponse(PropertyTable props, int version) {
        // Only version 1 is decoded; any other version leaves every field unchanged.
        switch (version) {
            case 1:
                final byte[] packet = props.getByteArray("data");
                final ByteReader buffer = new ByteReader(packet);
                final int state = buffer.readInt();

                // A state other than 0 or 1 stores nothing and leaves the rest of the buffer
                // unread.
                switch (state) {
                    case 0:
                        // The count is a signed byte, so at most 127 heroes are read, and a
                        // negative count reads none.
                        this.typeZeroCount = buffer.readByte();
                        this.typeZeroItems = null;
                        this.typeZeroItems = new ArrayList();
                        HeroInfo hero;

                        for (int cursor = 0; cursor < this.typeZeroCount; cursor++) {
                            hero = new HeroInfo();
                            hero.readFrom(buffer);
                            this.typeZeroItems.add(hero);
                        }

                        break;
                    case 1:
                        this.typeOneCount = buffer.readByte();
                        this.typeOneItems = null;
                        this.typeOneItems = new ArrayList();

                        for (int cursor = 0; cursor < this.typeOneCount; ++cursor) {
                            hero = new HeroInfo();
                            hero.readFrom(buffer);
                            this.typeOneItems.add(hero);
                        }

                        break;
                }

                break;
        }
    }
}
