/*
 * Holds an extended unit row's icon, name and count views; ExtendedUnitListAdapter attaches it as
 * the row tag so that recycled rows reuse it.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.widget.ImageView;
import android.widget.TextView;

final class ExtendedUnitHolder {

    final ExtendedUnitListAdapter adapter;

    ImageView icon;

    TextView nameText;

    TextView countText;

    ExtendedUnitHolder(ExtendedUnitListAdapter adapter) {

        this.adapter = adapter;
    }
}
