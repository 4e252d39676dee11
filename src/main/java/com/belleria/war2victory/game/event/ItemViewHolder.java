/*
 * Caches one list row's views so getView can rebind a recycled row without repeating the lookups;
 * it is stored as the row view's tag. troopId is rewritten with the unit id on each bind, and
 * extras starts empty with initial capacity 10.
 */
package com.belleria.war2victory.game.event;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

final class ItemViewHolder {

    final ConscriptPanel panel;

    public ItemViewHolder(ConscriptPanel panel) {
        this.panel = panel;
        this.extras = new ArrayList(10);
    }

    long troopId;
    TextView nameText;
    TextView typeText;
    TextView levelText;
    TextView rangeText;
    TextView statText;
    TextView countText;
    TextView stateText;
    Button actionButton;
    CheckBox checkBox;
    ImageView icon;
    List extras;
}
