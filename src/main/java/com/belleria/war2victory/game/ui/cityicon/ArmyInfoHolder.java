/*
 * Caches a city row's icon and its four text views so that ArmyInfoAdapter.getView skips repeated
 * findViewById lookups.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.widget.ImageView;
import android.widget.TextView;

final class ArmyInfoHolder {

    final ArmyInfoAdapter owner;

    ImageView icon;

    TextView[] values;

    ArmyInfoHolder(ArmyInfoAdapter adapter) {

        this.owner = adapter;
    }
}
