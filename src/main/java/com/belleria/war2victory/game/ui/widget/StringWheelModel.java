/*
 * Exposes a string array as a read-only WheelModel. The size is the array length, and the index
 * starts at -1 and is never changed here. getItem returns null for any position outside the array
 * instead of throwing.
 */
package com.belleria.war2victory.game.ui.widget;

import com.belleria.war2victory.game.widget.WheelModel;

public final class StringWheelModel implements WheelModel {
    private int index;
    private String[] items;

    private StringWheelModel(String[] strArr) {
        this.items = strArr;
        this.index = -1;
    }

    public StringWheelModel(String[] strArr, byte b) {
        this(strArr);
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final String getItem(int i) {
        return (i < 0 || i >= this.items.length) ? null : this.items[i].toString();
    }
}
