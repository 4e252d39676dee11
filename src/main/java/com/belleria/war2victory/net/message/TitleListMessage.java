/*
 * Sends the selected index and decodes a reply made of a name and a counted list of titles, each a
 * long id, a name and an int rank. A static lock shared by all instances guards parsing and both
 * getters. Before any reply, the getters return empty values instead of null.
 */
package com.belleria.war2victory.net.message;

import android.text.TextUtils;

import com.belleria.war2victory.io.ByteReader;
import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

import java.util.ArrayList;
import java.util.List;

public final class TitleListMessage extends NetRequest {
    private static final Object lock = new Object();
    private int selectedIndex;
    private String name;
    private List titles;

    public TitleListMessage() {
        messageType = 1023;
    }

    @Override
    public final String describe() {
        // With no setSelectedIndex call the index is 0, giving "1023,0".
        return messageType + "," + selectedIndex;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public final void parseResponse(PropertyTable table, int code) {
        synchronized (lock) {
            switch (code) {
                case 1:
                    byte[] data = table.getByteArray("data");
                    ByteReader reader = new ByteReader(data);
                    name = reader.readString();
                    int count = reader.readInt();
                    // Each reply replaces the list, so a list obtained earlier keeps the old
                    // titles.
                    titles = new ArrayList();
                    for (int i = 0; i < count; i++) {
                        TitleEntry entry = new TitleEntry();
                        entry.titleId = reader.readLong();
                        entry.titleName = reader.readString();
                        entry.rank = reader.readInt();
                        titles.add(entry);
                    }
                default:
                    break;
            }
        }
    }

    public final String getName() {
        synchronized (lock) {
            // A null or empty name is stored as "", so later calls return the same empty string.
            if (TextUtils.isEmpty(name))
                name = "";
            return name;
        }
    }

    public final List getTitles() {
        synchronized (lock) {
            if (titles == null) {
                titles = new ArrayList(0);
            }
            return titles;
        }
    }
}
