/*
 * Holds a resource row's icon, title and its amount and rate views; ResourceStatAdapter sets it as
 * the row tag for reuse.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.widget.ImageView;
import android.widget.TextView;

final class ResourceStatHolder {

    final ResourceStatAdapter adapter;

    ImageView icon;

    TextView title;

    TextView[] values;

    ResourceStatHolder(ResourceStatAdapter adapter) {

        this.adapter = adapter;
    }
}
