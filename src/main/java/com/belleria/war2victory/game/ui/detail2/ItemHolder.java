/*
 * Holds one row's views and the id of the item last bound to it, so a tap on a recycled row uses
 * the current id.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
    TextView[] texts;
    ImageView icon;
    CheckBox checkBox;
    final ListAdapter2 owner;
    long itemId;

    ItemHolder(ListAdapter2 adapter) {
        owner = adapter;
        itemId = -1;
    }
}
