/*
 * Caches the image and checkbox of one picker cell so recycled cells skip repeated view lookups.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.CheckBox;
import android.widget.ImageView;

final class ImageHolder {
    final ImageGridAdapter adapter;
    ImageView image;
    CheckBox checkBox;

    ImageHolder(ImageGridAdapter imageAdapter) {
        adapter = imageAdapter;
    }
}
