package com.belleria.war2victory.net.protocol.activity;

import base.game.client.net.buffer.ProtocolBuffer;

/**
 * Fields of one login-activity reward item; init22010Item and init22012Item each read a different
 * wire layout into them.
 */
public class LoginActitvityItem {
    /** The cimelia ID. */
    public int cimeliaId;

    /** The name. */
    public String name;

    /** The des. */
    public String des;

    /** The icon ID. */
    public int iconId;

    /** The count. */
    public int count;

    /** The high light. */
    public byte highLight;

    /**
     * Inits the 22010_item.
     *
     * @param buffer the buffer
     */
    public void init22010Item(ProtocolBuffer buffer) {
        cimeliaId = buffer.readInt();
        name = buffer.readString();
        des = buffer.readString();
        iconId = buffer.readInt();
        count = buffer.readInt();
        highLight = buffer.readByte();
    }

    /**
     * Inits the 22012_item.
     *
     * @param buffer the buffer
     */
    public void init22012Item(ProtocolBuffer buffer) {
        name = buffer.readString();
        des = buffer.readString();
        iconId = buffer.readInt();
        count = buffer.readInt();
    }
}
