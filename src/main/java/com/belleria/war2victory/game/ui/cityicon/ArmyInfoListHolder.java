/*
 * Holds one unit row's icon, name and count views; ArmyInfoListAdapter sets it as the row's tag so
 * that recycled rows reuse it.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.widget.ImageView;
import android.widget.TextView;

final class ArmyInfoListHolder {

    final ArmyInfoListAdapter adapter;

    ImageView icon;

    TextView nameText;

    TextView countText;

    ArmyInfoListHolder(ArmyInfoListAdapter adapter) {

        this.adapter = adapter;
    }
}
