/*
 * Builds request 955, which sends a chosen index, and reads back an int and a string from the
 * reply's "data" bytes into choice and text. Call setIndex before describe is used, because index
 * otherwise stays at its default of zero.
 */
package com.belleria.war2victory.net.message;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class ChoiceMessage extends NetRequest {
    private int index;
    public int choice;
    public String text;

    public ChoiceMessage() {
        messageType = 955;
    }

    @Override
    public final String describe() {
        // With index 3 this yields "955,3,", and the trailing comma is part of the format.
        return messageType + "," + index + ",";
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    @Override
    public final void parseResponse(PropertyTable table, int type) {
        byte[] data;
        ByteReader reader;
        // Only reply type 1 is decoded, and any other type leaves choice and text as they were.
        switch (type) {
            case 1:
                data = table.getBytes("data");
                reader = new ByteReader(data);
                choice = reader.readInt();
                text = reader.readString();
                break;
        }
    }
}
