/*
 * Holds a defense row's icon, name and count views; DefenseInfoAdapter attaches it as the row tag
 * so that recycled rows skip findViewById.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.widget.ImageView;
import android.widget.TextView;

final class DefenseInfoHolder {

    final DefenseInfoAdapter adapter;

    ImageView icon;

    TextView nameText;

    TextView countText;

    DefenseInfoHolder(DefenseInfoAdapter adapter) {

        this.adapter = adapter;
    }
}
