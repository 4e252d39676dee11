/*
 * Holds a unit row's icon, name and count views; UnitListAdapter attaches it as the row tag so
 * that recycled rows skip lookups.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.widget.ImageView;
import android.widget.TextView;

final class UnitHolder {

    final UnitListAdapter adapter;

    ImageView icon;

    TextView nameText;

    TextView countText;

    UnitHolder(UnitListAdapter adapter) {

        this.adapter = adapter;
    }
}
